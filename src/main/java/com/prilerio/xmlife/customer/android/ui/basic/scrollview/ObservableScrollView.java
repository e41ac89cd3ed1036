/*
 * Forwards each scroll-position change to at most one listener, after the ScrollView has done its
 * own handling. With no listener set, it scrolls like a plain ScrollView.
 */
package com.prilerio.xmlife.customer.android.ui.basic.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports each change of its scroll position to a listener.
 */
public class ObservableScrollView extends ScrollView {

    /**
     * Null until setOnScrollListener is called. A new listener replaces the old one, and passing
     * null stops forwarding.
     */
    private ScrollListener onScrollListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(ScrollListener listener) {
        this.onScrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The super call comes first, so the view's own scroll state is updated before the
        // listener sees the new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
