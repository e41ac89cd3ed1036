/*
 * Posted after layout by CategoryRefreshRunnable, so the list or empty view appears once the
 * inflated sort bar is laid out.
 */
package com.prilerio.xmlife.customer.android.ui.products;

class CategoryRetryRunnable implements Runnable {

    final CategoryRefreshRunnable parent;

    CategoryRetryRunnable(CategoryRefreshRunnable parentRunnable) {
        parent = parentRunnable;
    }

    @Override
    public void run() {
        parent.fragment.showCategoriesOrEmpty();
    }
}
