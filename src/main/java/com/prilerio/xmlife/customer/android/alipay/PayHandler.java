/*
 * Runs on the handler's thread and turns each message with what 1 into a PaymentResult built from
 * its string payload. It passes that result to the owner's current listener. Other codes are
 * ignored, and with no listener the result is dropped.
 */
package com.prilerio.xmlife.customer.android.alipay;

import android.os.Handler;
import android.os.Message;

class PayHandler extends Handler {

    final AlipayUtils owner;

    PayHandler(AlipayUtils owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // 支付后通知
                PaymentResult paymentResult = new PaymentResult((String) msg.obj);
                if (null != owner.listener) {
                    owner.listener.onResult(paymentResult);
                }
                break;
            }
        }
    }
}
