package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The confirm button's click. The debounce drops rapid repeat taps, so one add starts.
 */
class ConfirmButtonClickListener extends DebouncingOnClickListener {
    final ProductNumberPicker$$ViewBinder binder;
    final ProductNumberPicker picker;

    ConfirmButtonClickListener(ProductNumberPicker$$ViewBinder binder, ProductNumberPicker picker) {
        this.binder = binder;
        this.picker = picker;
    }

    @Override
    public void doClick(View v) {
        picker.onConfirmButtonClicked();
    }
}
