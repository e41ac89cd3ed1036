package com.prilerio.xmlife.customer.android.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A ListView that tracks how far its content has scrolled, in pixels, by following a few of its
 * children (see {@link ChildViewScrollListener}), and whether it is far enough down to offer a
 * back-to-top button. A scroll listener set on it still hears every scroll.
 */
public class BaseListView extends ListView {

    final ChildViewScrollListener childScrollListener;
    AbsListView.OnScrollListener outerScrollListener;
    int firstVisibleItem;
    boolean showBackTop;

    public BaseListView(Context context) {
        this(context, null);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        childScrollListener = new ChildViewScrollListener(this);
        super.setOnScrollListener(new BaseListScrollListener(this));
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        outerScrollListener = l;
    }

    /**
     * How far the content has moved up since the list was at its top.
     */
    public int getVerticalScrollOffset() {
        return -childScrollListener.scrolledDistance;
    }

    public boolean isShowBackTop() {
        return showBackTop;
    }
}
