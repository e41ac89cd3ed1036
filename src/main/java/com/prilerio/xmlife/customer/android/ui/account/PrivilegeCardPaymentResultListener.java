/*
 * Reacts to the third-party payment outcome for a privilege card purchase. On success it notifies
 * the fragment, queries the order status when an order id was recorded, and logs a pay-success
 * analytics event when card info is loaded. Any other status shows the result message as a toast,
 * and a null result is ignored.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import com.prilerio.xmlife.customer.android.alipay.PayResultListener;
import com.prilerio.xmlife.customer.android.alipay.PaymentResult;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;

class PrivilegeCardPaymentResultListener implements PayResultListener {

    final PrivilegeCardInfoFragment fragment;

    PrivilegeCardPaymentResultListener(PrivilegeCardInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(PaymentResult paymentResult) {
        // 显示支付结果
        if (paymentResult != null) {
            // "9000" 表示支付成功
            if (paymentResult.getResultStatus().equals("9000")) {
                fragment.onPaySuccess();

                // An orderId of -1 means the recharge callback recorded no charge id, so there is
                // no order to query.
                if (fragment.orderId != -1) {
                    fragment.queryOrderStatus(fragment.orderId);
                }

                // cardInfo is filled by the detail callback; without it the batch id for the
                // analytics event is unknown, so logging is skipped.
                if (fragment.cardInfo != null) {
                    AppEventTracker.logChargeCardPaySuccess(fragment.getActivity(), fragment.cardInfo.getBatchId(), 1);
                }

            } else {
                // 其他支付失败
                fragment.showToast(paymentResult.getMessage());
            }
        }
    }
}
