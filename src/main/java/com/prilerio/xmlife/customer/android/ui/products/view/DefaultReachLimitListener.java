package com.prilerio.xmlife.customer.android.ui.products.view;

import com.prilerio.xmlife.customer.android.ui.basic.numberpicker.OnReachLimitListener;

/**
 * The picker's limits while it has no product: its maximum is 0, so asking for more tells that
 * there is no stock.
 */
class DefaultReachLimitListener implements OnReachLimitListener {
    final ProductNumberPicker picker;

    DefaultReachLimitListener(ProductNumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onMinReached() {
    }

    @Override
    public void onMaxReached() {
        picker.showStockPrompt(0);
    }
}
