/*
 * ColumnLayoutDto with the constant type key TYPE9; TypedAdapter looks up its layout under that
 * key, which must be registered.
 */
package com.prilerio.xmlife.customer.android.ui.adapter;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public class Type9Type extends ColumnLayoutDto {
    public Type9Type() {
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public String getType() {
        return "TYPE9";
    }
}
