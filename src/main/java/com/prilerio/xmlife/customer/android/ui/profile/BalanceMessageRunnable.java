/*
 * Opens the message center from the balance fragment's activity when run, passing the fixed
 * argument 1 with the launch intent.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

class BalanceMessageRunnable implements Runnable {

    final BalanceFragment fragment;

    BalanceMessageRunnable(BalanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startActivity(MessageCenterActivity.createIntent(fragment.getActivity(), 1));
    }
}
