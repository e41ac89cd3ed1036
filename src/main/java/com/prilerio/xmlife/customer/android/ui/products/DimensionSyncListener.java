/*
 * Mirrors the check state between two paired dimension checkboxes without touching the fragment's
 * selection.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.widget.CompoundButton;

import com.prilerio.xmlife.customer.android.ui.products.view.DimensionCheckbox;

class DimensionSyncListener implements CompoundButton.OnCheckedChangeListener {

    final ProductDetailFragment fragment;
    final DimensionCheckbox dimensionCheckbox;
    final DimensionCheckbox otherCheckbox;

    DimensionSyncListener(ProductDetailFragment fragment,
                          DimensionCheckbox dimensionCheckbox,
                          DimensionCheckbox otherCheckbox) {
        this.fragment = fragment;
        this.dimensionCheckbox = dimensionCheckbox;
        this.otherCheckbox = otherCheckbox;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box is made unclickable so a tap can't untick it.
        dimensionCheckbox.setClickable(!isChecked);
        // This fires the partner's own listener in turn. The loop stops because
        // CompoundButton.setChecked does nothing when the state is unchanged.
        otherCheckbox.setChecked(isChecked);
    }
}
