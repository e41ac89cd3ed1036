/*
 * Forwards every message that reaches the activity's main-looper Handler to
 * BaseActivity.handleMessage, whose boolean result tells the Handler whether the message was
 * consumed.
 */
package com.prilerio.xmlife.customer.android.fragment;

import android.os.Handler;
import android.os.Message;

class ActivityMessageCallback implements Handler.Callback {
    final BaseActivity activity;

    ActivityMessageCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return activity.handleMessage(msg);
    }
}
