/*
 * Routes clicks from views bound by PrivilegeCardInfoFragment$$ViewBinder to the fragment's
 * onClick. The debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivilegeCardInfoClickListener extends DebouncingOnClickListener {

    final PrivilegeCardInfoFragment$$ViewBinder binder;
    final PrivilegeCardInfoFragment fragment;

    PrivilegeCardInfoClickListener(PrivilegeCardInfoFragment$$ViewBinder innerBinder, PrivilegeCardInfoFragment target) {
        this.binder = innerBinder;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }

}
