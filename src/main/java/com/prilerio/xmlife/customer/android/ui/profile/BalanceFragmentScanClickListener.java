/*
 * Debounced click listener that forwards a click to BalanceFragment.onScanClick, whichever view
 * was clicked.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class BalanceFragmentScanClickListener extends DebouncingOnClickListener {

    final BalanceFragment$$ViewBinder binder;
    final BalanceFragment fragment;

    BalanceFragmentScanClickListener(BalanceFragment$$ViewBinder binder, BalanceFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * DebouncingOnClickListener drops clicks that come before it re-enables itself, so a quick
     * double tap reaches onScanClick once.
     */
    @Override
    public void doClick(View view) {
        fragment.onScanClick();
    }
}
