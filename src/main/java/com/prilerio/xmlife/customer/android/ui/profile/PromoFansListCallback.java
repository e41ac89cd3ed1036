/*
 * Applies one page of fan accounts to the promo list fragment, using its offset as a page counter:
 * page 0 replaces the rows, later pages append, and an empty or short page turns off pull-up
 * loading.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prilerio.xmlife.dto.coupon.UserAccount;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

import java.util.ArrayList;
import java.util.List;

class PromoFansListCallback extends ErrorAwarePresenter<List<UserAccount>> {

    PromoFansListCallback(PromoRewardListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    final PromoRewardListFragment fragment;

    @Override
    public void onSuccess(List<UserAccount> fans) {
        // An empty first page still clears stale rows; on later pages the rows stay and only
        // pull-up is turned off.
        if (fans == null || fans.size() == 0) {
            if (fragment.offset == 0) {
                fragment.adapter.clear();
                fragment.adapter.notifyDataSetChanged();
            }
            fragment.mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            return;
        }

        if (fragment.offset == 0) {
            fragment.adapter.clear();
        }
        // The offset counts pages, not items: after three full pages it is 3.
        fragment.offset++;
        List<ProfitItem> items = new ArrayList<>();
        for (UserAccount fan : fans) {
            items.add(new PromoFansItem(fragment, fan));
        }
        fragment.adapter.addItems(items);
        fragment.adapter.notifyDataSetChanged();
        // fewer than a full page of 20 means there is nothing more to load
        if (fans.size() < 20) {
            fragment.mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Ending the refresh here stops the pull spinner once the request completes.
        fragment.mListView.onRefreshComplete();
    }
}
