/*
 * Delivers the card detail result to PrivilegeCardInfoFragment. The value is cast to BatchInfo,
 * stored in the fragment's cardInfo field, and bindCardInfo then refreshes the views.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.BatchInfo;

class PrivilegeCardInfoDetailCallback extends ErrorAwarePresenter {

    final PrivilegeCardInfoFragment fragment;

    PrivilegeCardInfoDetailCallback(PrivilegeCardInfoFragment fragment, Context ctx) {
        super(ctx);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        handleDetail((BatchInfo) result);
    }

    public void handleDetail(BatchInfo detail) {
        // cardInfo must be set before bindCardInfo runs. The payment result listener later reads
        // the same field for tracking.
        fragment.cardInfo = detail;
        fragment.bindCardInfo();
    }
}
