package com.prilerio.xmlife.customer.android.fragment;

import android.support.v4.a.x;

class BackStackListener implements x {
    final BaseActivity activity;

    BackStackListener(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Every back-stack change trims fragmentStack and schedules a top-fragment notify.
     */
    @Override
    public void a() {
        activity.trimStack();
    }
}
