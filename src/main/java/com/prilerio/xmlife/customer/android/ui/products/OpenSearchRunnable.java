/*
 * A deferred action that opens product search for the category fragment's current query. It then
 * records the search activation with both analytics helpers, each tagged with the fragment's
 * title.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;

class OpenSearchRunnable implements Runnable {

    final CategoryContentFragment fragment;

    OpenSearchRunnable(CategoryContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.openProductSearch(fragment.getQuery(), (String) null);
        AppEventTracker.logActivateSearch(fragment.getActivity(), fragment.getTitle());
        ShoppingStatsUtils.openSearchGoods(fragment.getTitle());
    }
}
