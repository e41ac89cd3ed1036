/*
 * Processes the recharge request result for AccountRechargeConfirmNewActivity. Code 1 calls
 * onRechargeSuccess, and any other code shows the server message through showLoading with false.
 * An API error shows a fixed failure string the same way, and a null result gives no feedback.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.payment.BatchRefundResult;

class RechargeConfirmRequestCallback extends ErrorAwarePresenter {

    final AccountRechargeConfirmNewActivity activity;

    RechargeConfirmRequestCallback(AccountRechargeConfirmNewActivity context, Context ctx) {
        super(ctx);
        this.activity = context;
    }

    /**
     * super.onApiError is not called here, so the only feedback is this fixed failure message.
     */
    @Override
    public void onApiError(ApiException e) {
        // 显示失败提示
        activity.showLoading(activity.getString(R.string.code_bar_dialog_msg_recharge_fail), false);
    }

    @Override
    public void onSuccess(Object result) {
        handleRechargeResult((BatchRefundResult) result);
    }

    public void handleRechargeResult(BatchRefundResult result) {

        if (result != null) {
            if (result.getCode() == 1) {
                activity.onRechargeSuccess();
            } else {
                // 显示错误提示
                activity.showLoading(result.getMessage(), false);
            }
        }
    }

}
