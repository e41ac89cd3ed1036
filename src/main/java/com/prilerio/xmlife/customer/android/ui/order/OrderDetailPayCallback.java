/*
 * Handles the response to a cancel-order request. An API error or a null result shows the cancel
 * failure message. CancelResult.OK shows success, updates the cached order and reloads the deal,
 * and any other result toasts its message. onFinish releases the loading helper.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.order.cancel.CancelResult;

class OrderDetailPayCallback extends ErrorAwarePresenter {

    final OrderDetailActivity activity;

    OrderDetailPayCallback(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onApiError(ApiException e) {
        activity.showCancelResult(false);
    }

    public void onCancelResult(CancelResult result) {
        if (null != result) {
            // OK is compared by reference, so only that exact constant counts as success.
            if (CancelResult.OK == result) {
                activity.showCancelResult(true);
                // Status 7 is set on the cached order at once, so it reflects the cancel before
                // the reloaded details arrive.
                activity.order.setStatus(7);
                activity.loadDealDetail(activity.dealId);
            } else {
                activity.showToast(result.message);
            }
        } else {
            activity.showCancelResult(false);
        }
    }

    @Override
    public void onSuccess(Object o) {
        onCancelResult((CancelResult) o);
    }

    @Override
    public void onFinish() {
        activity.releaseLoadingHelper();
    }
}
