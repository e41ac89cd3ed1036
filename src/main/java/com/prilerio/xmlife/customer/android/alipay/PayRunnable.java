/*
 * Performs the blocking Alipay pay call off the calling thread and forwards the result string to
 * the owner's handler as a message with what 1.
 */
package com.prilerio.xmlife.customer.android.alipay;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

class PayRunnable implements Runnable {
    final AlipayUtils owner;
    final Activity activity;
    final String payInfo;

    PayRunnable(AlipayUtils owner, Activity activity, String payInfo) {
        this.owner = owner;
        this.activity = activity;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payInfo);

        AppLogger.logInfo("AlipayUtils", "result = " + result);

        // Replacing null with an empty string means PayHandler's String cast and PaymentResult
        // always receive a non-null value.
        if (null == result) {
            result = "";
        }

        Message msg = new Message();
        // Must match the case 1 branch in PayHandler, or the result is silently ignored.
        msg.what = 1;
        msg.obj = result;
        owner.handler.sendMessage(msg); // handler is a not null object
    }
}
