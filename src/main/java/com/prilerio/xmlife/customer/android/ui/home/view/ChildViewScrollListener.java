/*
 * Estimates how far the list has scrolled by tracking four sampled child views. On each event it
 * adds the movement of the first tracker that is still valid to scrolledDistance, which
 * BaseListScrollListener resets at the top of the list.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.widget.AbsListView;

/**
 * 监听子控件的滚动，通过主要子控件取偏移的变化值来计算列表滚动高度
 *
 */
public class ChildViewScrollListener implements AbsListView.OnScrollListener {

    private ChildViewTracker[] trackers;

    final BaseListView listView;

    int scrolledDistance;

    public ChildViewScrollListener(BaseListView listView) {
        this.listView = listView;
        this.scrolledDistance = 0;

        this.trackers = new ChildViewTracker[] {
            new ChildViewTracker(this, 0, null),
            new ChildViewTracker(this, 1, null),
            new ChildViewTracker(this, 2, null),
            new ChildViewTracker(this, 3, null),
        };
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollStage) {
        // Only touch-scroll (1) and fling (2) re-sample the children; idle (0) is ignored.
        if (scrollStage != 1 && scrollStage != 2) {
            return;
        }

        for (ChildViewTracker tracker : trackers) {
            tracker.track(absListView);
        }

    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleIndex, int visibleCount, int totalCount) {
        boolean scrolled = false;
        // Trackers whose view was detached or rebound are reset until one still shows its old
        // position. Only that tracker's delta is added, and it and every later tracker re-sample.
        // If none matches, nothing is added and all stay reset until the next scroll-state change.
        for (ChildViewTracker tracker : trackers) {
            if (scrolled) {
                tracker.track(absListView);
            } else {
                if (tracker.isStillVisible(absListView)) {
                    scrolled = true;
                    scrolledDistance += tracker.getScrollDelta();
                    tracker.track(absListView);
                } else {
                    tracker.reset();
                }
            }
        }
    }

}
