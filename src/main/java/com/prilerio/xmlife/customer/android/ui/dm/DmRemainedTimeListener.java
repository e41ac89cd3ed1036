package com.prilerio.xmlife.customer.android.ui.dm;

import com.prilerio.xmlife.customer.android.ui.countdown.RemainedTimeListener;

/**
 * When the DM's countdown reaches 0 the DM is over, and the page says so.
 */
class DmRemainedTimeListener implements RemainedTimeListener {
    final DmFragment fragment;

    DmRemainedTimeListener(DmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRemainedTimeChanged(long left) {
        if (left <= 0 && fragment.isAdded()) {
            fragment.showDialog();
        }
    }
}
