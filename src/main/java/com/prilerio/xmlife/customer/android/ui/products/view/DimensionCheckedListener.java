package com.prilerio.xmlife.customer.android.ui.products.view;

import android.widget.CompoundButton;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.shop.Product;

class DimensionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final DimensionCheckbox checkbox;
    final Product item;
    final ChooseDimensionPanel panel;
    final int position;

    DimensionCheckedListener(ChooseDimensionPanel panel, DimensionCheckbox checkbox, int position, Product item) {
        this.panel = panel;
        this.checkbox = checkbox;
        this.position = position;
        this.item = item;
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box stops taking clicks, so a second tap cannot uncheck it; unchecking it from
        // code makes it clickable again.
        this.checkbox.setClickable(!isChecked);
        if (isChecked) {
            // -1 means nothing is checked yet. For example, with box 2 checked, tapping box 0
            // unchecks box 2 (its listener only re-enables it), then checkedIndex becomes 0.
            if (this.panel.checkedIndex != -1) {
                (this.panel.checkboxes.get(this.panel.checkedIndex)).setChecked(false);
            }
            this.panel.checkedIndex = this.position;
            this.panel.bindNumberPicker(this.item);
        }
    }
}
