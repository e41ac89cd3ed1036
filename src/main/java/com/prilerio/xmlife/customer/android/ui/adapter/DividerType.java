/*
 * Gives a ColumnLayoutDto a fixed type key, so a divider entry is routed to its own registered
 * layout by TypedAdapter.
 */
package com.prilerio.xmlife.customer.android.ui.adapter;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public class DividerType extends ColumnLayoutDto {
    public DividerType() {
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public String getType() {
        return "client_defined_type_divider";
    }
}
