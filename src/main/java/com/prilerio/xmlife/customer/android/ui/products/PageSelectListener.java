package com.prilerio.xmlife.customer.android.ui.products;

/**
 * Callback for a page index chosen elsewhere; ProductImageAdapter uses it to move its own pager to
 * that page.
 */
public interface PageSelectListener {
    void onPageSelected(int position);
}
