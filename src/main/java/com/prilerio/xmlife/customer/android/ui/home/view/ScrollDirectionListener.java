/*
 * Base scroll listener that turns list scroll events into onScrollUp, onScrollDown and
 * onReachBottom calls for subclasses. It compares the list's vertical offset with the last
 * reported offset, and tracks the last visible position seen.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.support.v4.view.ViewConfigurationCompat;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

/**
 * 滚动方向监听器的抽象类，监听列表滚动事件，判定滚动方向并检测是否滚动到底部
 *
 */
public abstract class ScrollDirectionListener implements AbsListView.OnScrollListener {

    private int lastOffset = 0;
    private int threshold = 0;
    private BaseListView listView;
    private int lastVisiblePosition = 0;

    public ScrollDirectionListener(BaseListView listView) {
        int slop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(listView.getContext()));
        // Integer division: a slop of 24 px gives a 2 px minimum change, while a slop under 12
        // gives 0, so any change counts.
        threshold = (slop) / 12;
        this.listView = listView;
    }

    protected abstract void onScrollUp();
    protected abstract void onScrollDown();
    protected abstract void onReachBottom();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view,
                         int firstVisibleItem,
                         int visibleItemCount,
                         int totalItemCount) {


        if (view.getChildAt(0) == null) {
            return;
        }

        // On the first row every event reports up, and lastOffset is left untouched.
        if (firstVisibleItem == 0) {
            onScrollUp();
        } else {
            int offsetY = listView.getVerticalScrollOffset();
            if (Math.abs(offsetY - lastOffset) >= threshold) {
                // E.g. a last offset of 100 and a new offset of 130 with threshold 2 report down
                // and store 130.
                if (offsetY - lastOffset > 0) { // down
                    onScrollDown();
                } else if (offsetY - lastOffset < 0) {  // up
                    onScrollUp();
                }
                lastOffset = offsetY;
            }
        }

        int curLastPosition = listView.getLastVisiblePosition();
        int oldLastPosition = lastVisiblePosition;

        lastVisiblePosition = curLastPosition;

        // Fires once, as the last visible position grows onto the adapter's last index, and only
        // when items beyond headers and footers exist; staying on the last row does not repeat it.
        if (curLastPosition > oldLastPosition &&
            totalItemCount > listView.getHeaderViewsCount() + listView.getFooterViewsCount() &&
            curLastPosition == listView.getAdapter().getCount() - 1) {
            onReachBottom();
        }
    }
}
