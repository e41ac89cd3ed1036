/*
 * Remembers one sampled child of a list, with its edge offset and adapter position, so the owning
 * ChildViewScrollListener can measure how far that child moved. getScrollDelta reads the held
 * view, so it is only called after isStillVisible confirms one is held.
 */
package com.prilerio.xmlife.customer.android.ui.home.view;

import android.view.View;
import android.widget.AbsListView;

/**
 * 子控件跟踪
 *
 */
class ChildViewTracker {

    private final int index;
    final ChildViewScrollListener owner;
    View view;
    int top;
    int position;

    private ChildViewTracker(ChildViewScrollListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    ChildViewTracker(ChildViewScrollListener owner, int index, BaseListScrollListener marker) {
        this(owner, index);
    }

    private int currentOffset() {
        // Indexes 0 and 1 measure the child's bottom edge; 2 and 3 measure its top edge.
        return index <= 1 ? view.getBottom() : view.getTop();
    }

    private View findChild(AbsListView listView) {
        switch (index) {
            case 0:
                return listView.getChildAt(0);
            case 1:
            case 2:
                // Both 1 and 2 sample the middle child, e.g. child 3 of 7, one by its bottom and
                // one by its top.
                return listView.getChildAt(listView.getChildCount() / 2);
            case 3:
                return listView.getChildAt(listView.getChildCount() - 1);
        }

        return null;
    }

    void reset() {
        view = null;
    }

    int getScrollDelta() {
        // Negative when the content moved up: a recorded edge of 300 that is now at 260 gives -40.
        return currentOffset() - top;
    }

    boolean isStillVisible(AbsListView absListView) {
        // A recycled view can be rebound to another row, so the adapter position must match as
        // well as the parent.
        return view != null && view.getParent() == absListView && absListView.getPositionForView(view) == position;
    }

    void track(AbsListView absListView) {
        // With no children the previous snapshot is kept.
        if (absListView.getChildCount() > 0) {
            view = findChild(absListView);
            top = currentOffset();
            position = absListView.getPositionForView(view);
        }
    }
}
