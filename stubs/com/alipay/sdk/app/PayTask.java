/*
 * Stand-in for the Alipay SDK's PayTask. Alipay payment is not rebuilt on this host: every payment
 * answers not paid, as cancelled by the user (status 6001), in the result string that the SDK gives:
 * resultStatus={..};memo={..};result={..}
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    static final String CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo) {
        return "resultStatus={" + CANCELLED + "};memo={用户中途取消};result={}";
    }
}
