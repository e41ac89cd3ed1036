/*
 * Scroll listener for a PromotionList. Direction changes from ScrollDirectionListener go to the
 * list's callback: scrolling up calls onReachTop and scrolling down calls onReachBottom. Every
 * scroll event is also handed to the list so it can report the visible group. A null callback
 * drops direction events.
 */
package com.prilerio.xmlife.customer.android.ui.promotion.views;

import android.widget.AbsListView;

import com.prilerio.xmlife.customer.android.ui.home.view.BaseListView;
import com.prilerio.xmlife.customer.android.ui.home.view.ScrollDirectionListener;

class PromotionListScrollListener extends ScrollDirectionListener {

    final PromotionList list;

    PromotionListScrollListener(PromotionList list, BaseListView listView) {
        super(listView);
        this.list = list;
    }

    @Override
    protected void onScrollUp() {
        if (list.callback != null) {
            list.callback.onReachTop();
        }
    }

    @Override
    protected void onScrollDown() {
        if (list.callback != null) {
            list.callback.onReachBottom();
        }
    }

    /**
     * The base class's own bottom-reached event is ignored here.
     */
    @Override
    protected void onReachBottom() {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        list.notifyVisibleGroup(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }
}
