/*
 * Loads the batch list for OrderPayActivity. A non-null array is shown as a privilege list. An API
 * error shows one of two toasts, chosen by error code. When the request finishes, either way, the
 * loading helper is released.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.BatchInfo;

import java.util.Arrays;

class OrderPayBatchCallback extends ErrorAwarePresenter<BatchInfo[]> {

    final OrderPayActivity activity;

    OrderPayBatchCallback(OrderPayActivity orderPayActivity, Context context) {
        super(context);
        this.activity = orderPayActivity;
    }

    @Override
    public void onSuccess(BatchInfo[] batchInfo) {
        // A null array shows nothing. An empty array is still passed on as an empty list.
        if (batchInfo != null) {
            this.activity.showPrivilegeList(Arrays.asList(batchInfo));
        }
    }

    @Override
    public void onApiError(ApiException apiException) {
        super.onApiError(apiException);
        // The base handling runs first. Code 221 then selects the "closed" message, and any other
        // code, for example 500, selects the generic failure message.
        if (apiException.getCode() == 221) {
            this.activity.showToastResId(R.string.account_tips_get_online_chargcardbatchs_closed);
        } else {
            this.activity.showToastResId(R.string.account_tips_get_online_chargcardbatchs_fail);
        }
    }

    @Override
    public void onFinish() {
        // Runs after both success and error, so the loading helper is released on every path that
        // reaches onFinish.
        super.onFinish();
        this.activity.releaseLoadingHelper();
    }
}
