package com.prilerio.xmlife.customer.android.ui.basic.scrollview;

/**
 * Hears every scroll of an {@link ObservableScrollView}.
 */
public interface ScrollListener {
    void onScrollChanged(int left, int top, int oldLeft, int oldTop);
}
