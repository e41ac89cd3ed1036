/*
 * Specialises ViewTypeAdapter for ColumnLayoutDto items by keying each item's layout on its
 * getType() value; subclasses still supply bindView.
 */
package com.prilerio.xmlife.customer.android.ui.adapter;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

public abstract class TypedAdapter extends ViewTypeAdapter<ColumnLayoutDto> {
    protected TypedAdapter(ViewTypeRegistry r) {
        super(r);
        // Reference to the Nuwa Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected String getTypeKey(ColumnLayoutDto item) {
        return item.getType();
    }
}
