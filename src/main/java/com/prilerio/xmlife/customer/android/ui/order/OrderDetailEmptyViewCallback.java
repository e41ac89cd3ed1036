/*
 * Retry handler for the order detail empty view. The positive button hides the empty view, makes
 * the loading view the list's empty view and reloads the deal by dealId.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyViewListener;

class OrderDetailEmptyViewCallback implements EmptyViewListener {
    final OrderDetailActivity activity;

    OrderDetailEmptyViewCallback(OrderDetailActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onPositiveClick() {
        activity.mEmptyView.setVisibility(View.GONE);
        // The empty view is swapped before the reload so the list shows the loading view, not the
        // old error, while the request runs.
        activity.listView.setEmptyView(activity.mLoadingView);
        activity.loadDealDetail(activity.dealId);
    }

    @Override
    public void onNegativeClick() {

    }
}
