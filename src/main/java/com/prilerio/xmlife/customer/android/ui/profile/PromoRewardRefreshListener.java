/*
 * Pull-to-refresh handler for a promo reward list: pulling down resets the page offset and reloads
 * through onLoginDismissed, and pulling up does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PromoRewardRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final PromoRewardListFragment fragment;

    PromoRewardRefreshListener(PromoRewardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Resetting first makes the response callback treat the result as page 0 and clear the old
        // rows.
        fragment.offset = 0;
        fragment.onLoginDismissed();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        /* no-op */
    }
}
