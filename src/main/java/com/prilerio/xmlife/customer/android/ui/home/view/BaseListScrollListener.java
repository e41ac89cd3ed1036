/*
 * Scroll listener for BaseListView that fans each event out, first to the list's internal
 * ChildViewScrollListener and then to an optional outer listener. In between it updates the list's
 * first-visible index and its back-to-top flag.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.widget.AbsListView;

/**
 * 处理ListView滚动时的监听
 *
 */
class BaseListScrollListener implements AbsListView.OnScrollListener {

    final BaseListView listView;

    BaseListScrollListener(BaseListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int state) {
        listView.childScrollListener.onScrollStateChanged(absListView, state);

        if (listView.outerScrollListener != null) {
            listView.outerScrollListener.onScrollStateChanged(absListView, state);
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        listView.firstVisibleItem = firstVisibleItem;

        // Reaching the first row resets the child listener's accumulated distance to 0 before that
        // listener adds this event's delta.
        if (listView.firstVisibleItem == 0) {
            listView.childScrollListener.scrolledDistance = 0;
        }

        listView.childScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);

        // 计算是否显示回到顶部
        final int threshold = listView.getHeight() * 3;
        // The back-to-top flag turns on once the vertical offset reaches three list heights; e.g.
        // a 600 px tall list shows it from offset 1800.
        int offsetY = listView.getVerticalScrollOffset();
        listView.showBackTop = offsetY >= threshold;

        // 通知外界
        if (listView.outerScrollListener != null) {
            listView.outerScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
