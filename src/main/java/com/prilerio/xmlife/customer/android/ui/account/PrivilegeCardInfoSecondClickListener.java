/*
 * A second debounced listener that routes clicks from views bound by
 * PrivilegeCardInfoFragment$$ViewBinder to the same fragment onClick.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivilegeCardInfoSecondClickListener extends DebouncingOnClickListener {

    final PrivilegeCardInfoFragment$$ViewBinder binder;
    final PrivilegeCardInfoFragment fragment;

    PrivilegeCardInfoSecondClickListener(PrivilegeCardInfoFragment$$ViewBinder innerBinder, PrivilegeCardInfoFragment target) {
        this.binder = innerBinder;
        this.fragment = target;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onClick(view);
    }

}
