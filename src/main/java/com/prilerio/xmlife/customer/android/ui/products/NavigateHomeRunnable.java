/*
 * A deferred action that, when run, asks the category fragment to pop back to HomePagerFragment.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.home.HomePagerFragment;

class NavigateHomeRunnable implements Runnable {

    final CategoryContentFragment fragment;
    NavigateHomeRunnable(CategoryContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.popTo(HomePagerFragment.class);
    }
}
