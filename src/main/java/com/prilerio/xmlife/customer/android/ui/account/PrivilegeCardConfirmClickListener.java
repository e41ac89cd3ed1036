/*
 * Routes clicks from views bound by PrivilegeCardConfirmFragment$$ViewBinder to the fragment's
 * onClick. The debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivilegeCardConfirmClickListener extends DebouncingOnClickListener {

    final PrivilegeCardConfirmFragment$$ViewBinder binder;
    final PrivilegeCardConfirmFragment fragment;

    PrivilegeCardConfirmClickListener(PrivilegeCardConfirmFragment$$ViewBinder innerBinder, PrivilegeCardConfirmFragment target) {
        this.binder = innerBinder;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }

}
