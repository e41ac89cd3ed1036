/*
 * Forwards a click, once its ButterKnife base class has debounced it, to the home activity's area
 * handler.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class AreaClickListener extends DebouncingOnClickListener {
    final HomeActivity$$ViewBinder binder;
    final HomeActivity activity;

    AreaClickListener(HomeActivity$$ViewBinder binder, HomeActivity activity) {
        super();
        this.binder = binder;
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void doClick(View view) {
        this.activity.onAreaViewClicked();
    }
}
