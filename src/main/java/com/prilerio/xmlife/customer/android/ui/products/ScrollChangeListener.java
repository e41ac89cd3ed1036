/*
 * Forwards each scroll change to the fragment, which restyles its title bar from the new vertical
 * offset top; the horizontal and old offsets are ignored.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.basic.scrollview.ScrollListener;

class ScrollChangeListener implements ScrollListener {

    final ProductDetailFragment fragment;

    ScrollChangeListener(ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        fragment.updateTitleBarStyle(top);
    }
}
