/*
 * Relays each back-stack change of the activity's FragmentManager to BaseActivity.trimStack, which
 * drops popped entries and schedules a top-fragment notification.
 */
package com.prilerio.xmlife.customer.android.fragment;

import android.support.v4.app.FragmentManager;

class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    final BaseActivity activity;

    BackStackListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        activity.trimStack();
    }
}
