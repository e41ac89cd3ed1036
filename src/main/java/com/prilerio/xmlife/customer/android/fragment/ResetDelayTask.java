/*
 * Posted by blockFor with the chosen delay; it clears the fragment's flag, so isDelayPending
 * returns false again.
 */
package com.prilerio.xmlife.customer.android.fragment;

class ResetDelayTask implements Runnable {
    final BaseFragment fragment;

    ResetDelayTask(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.delayPending = false;
    }
}
