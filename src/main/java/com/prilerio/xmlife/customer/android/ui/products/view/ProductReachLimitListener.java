package com.prilerio.xmlife.customer.android.ui.products.view;

import com.prilerio.xmlife.customer.android.ui.basic.numberpicker.OnReachLimitListener;

/**
 * Asking for more than the picker's maximum shows the product's stock prompt; the maximum is the
 * product's limit capped at 99.
 */
class ProductReachLimitListener implements OnReachLimitListener {
    final ProductNumberPicker picker;

    ProductReachLimitListener(ProductNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onMinReached() {
    }

    @Override
    public void onMaxReached() {
        picker.showStockPrompt(picker.mNumberPicker.getMaxValue());
    }
}
