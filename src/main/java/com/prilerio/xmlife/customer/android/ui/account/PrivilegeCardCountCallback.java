/*
 * Receives the privilege card count for PrivilegeCardInfoFragment and relies on
 * ErrorAwarePresenter for error handling; a successful value is cast to Integer and handed to
 * handleCount.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class PrivilegeCardCountCallback extends ErrorAwarePresenter {


    @SuppressWarnings("unused")
    final PrivilegeCardInfoFragment fragment;

    PrivilegeCardCountCallback(PrivilegeCardInfoFragment fragment, Context ctx) {
        super(ctx);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object value) {
        // A non-Integer value throws ClassCastException; null passes straight through.
        handleCount((Integer) value);
    }

    public void handleCount(Integer cardCount) {
        // 数量暂不处理
    }
}
