/*
 * Debounced click listener that delegates to the appraisal activity's onClick with the originating
 * view, so one handler receives clicks from this view.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class AppraiseClickListener3 extends DebouncingOnClickListener {
    final OrderAppraiseActivity$$ViewBinder binder;
    final OrderAppraiseActivity activity;

    AppraiseClickListener3(OrderAppraiseActivity$$ViewBinder binder, OrderAppraiseActivity activity) {
        this.binder = binder;
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void doClick(View view) {
        // Reached only through the base class's debounce gate, so taps that arrive before clicks
        // are re-enabled never get here.
        activity.onClick(view);
    }
}
