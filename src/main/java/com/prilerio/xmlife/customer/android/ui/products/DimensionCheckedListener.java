/*
 * Keeps a pair of linked dimension checkboxes in step and, when one is checked, makes its
 * dimension the product's single selection. It shares selectedDimensionIndex and
 * dimensionCheckboxes with the fragment to uncheck the earlier choice, then collapses the picker,
 * scrolls to the choice and rebinds price, stock and dimension views.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.widget.CompoundButton;

import com.prilerio.xmlife.customer.android.ui.products.view.DimensionCheckbox;
import com.prilerio.xmlife.dto.shop.Product;

class DimensionCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ProductDetailFragment fragment;
    final DimensionCheckbox dimensionCheckbox;
    final DimensionCheckbox otherCheckbox;
    final int index;
    final Product product;

    DimensionCheckedListener(ProductDetailFragment fragment,
                             DimensionCheckbox dimensionCheckbox,
                             DimensionCheckbox otherCheckbox,
                             int idx,
                             Product product) {
        this.fragment = fragment;
        this.dimensionCheckbox = dimensionCheckbox;
        this.otherCheckbox = otherCheckbox;
        this.index = idx;
        this.product = product;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A checked box can't be clicked, so a tap can't untick the current choice; only checking
        // another box clears it.
        dimensionCheckbox.setClickable(!isChecked);
        otherCheckbox.setChecked(isChecked);
        if (isChecked) {
            // -1 means nothing is selected yet. Unchecking the old box fires its own listener with
            // false, which only makes it clickable again and unchecks its partner.
            if (fragment.selectedDimensionIndex != -1) {
                fragment.dimensionCheckboxes.get(fragment.selectedDimensionIndex).setChecked(false);
            }

            fragment.selectedDimensionIndex = index;
            fragment.collapseDimensions();
            fragment.scrollToSelectedDimension();
            fragment.bindPriceAndStock(product, true);
            fragment.updateDimensionViews(product);
            fragment.hideDimensionTip();
        }
    }
}
