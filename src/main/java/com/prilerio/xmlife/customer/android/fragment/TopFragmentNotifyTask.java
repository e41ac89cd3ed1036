/*
 * Posted by scheduleNotify; has the activity report its current top fragment when the main looper
 * reaches it.
 */
package com.prilerio.xmlife.customer.android.fragment;

class TopFragmentNotifyTask implements Runnable {
    final BaseActivity activity;

    TopFragmentNotifyTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.notifyTopFragment();
    }
}
