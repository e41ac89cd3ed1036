/*
 * Turns the result of an Alipay payment into actions on OrderPayActivity. On success it zeroes the
 * saved balance, shows a success toast, queries the deal status and reports success. On any other
 * outcome it shows the result's message and logs a payment failure with the deal id and pay
 * channel.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.alipay.PayResultListener;
import com.prilerio.xmlife.customer.android.alipay.PaymentResult;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;

class AlipayResultListener implements PayResultListener {

    final OrderPayActivity activity;

    AlipayResultListener(OrderPayActivity orderPayActivity) {
        this.activity = orderPayActivity;
    }

    @Override
    public void onResult(PaymentResult paymentResult) {
        // Only the exact status "9000" takes the success path. getStatus() must not be null,
        // because equals is called on it.
        if (paymentResult.getStatus().equals("9000")) {
            this.activity.saveBalance(0);
            this.activity.showToastResId(R.string.order_pay_tips_alipay_success);
            this.activity.queryDealStatus();
            this.activity.onPaySuccess();
            return;
        }
        this.activity.showToast(paymentResult.getMessage());
        AppEventTracker.logOrderPayFail(this.activity, this.activity.dealId, this.activity.payChannel);
    }
}
