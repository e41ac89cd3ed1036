/*
 * Forwards every message that reaches a fragment's main-looper Handler to
 * BaseFragment.handleMessage, whose result tells the Handler whether it was consumed.
 */
package com.prilerio.xmlife.customer.android.fragment;

import android.os.Handler;
import android.os.Message;

class FragmentMessageCallback implements Handler.Callback {
    final BaseFragment fragment;

    FragmentMessageCallback(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return fragment.handleMessage(msg);
    }
}
