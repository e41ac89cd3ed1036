package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class CloseClickListener extends DebouncingOnClickListener {
    final ChooseDimensionPanel panel;
    final ChooseDimensionPanel$$ViewBinder binder;

    CloseClickListener(ChooseDimensionPanel$$ViewBinder binder, ChooseDimensionPanel panel) {
        this.binder = binder;
        this.panel = panel;
        // references the Nuwa hack class so this class is not pre-verified
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void doClick(View view) {
        // Only reached through the base class, which drops repeat clicks that arrive too close
        // together.
        this.panel.onCloseClicked();
    }
}
