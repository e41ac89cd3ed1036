/*
 * Loads saved search names for the fragment's current shop type in the background, for the
 * fragment's loader callbacks.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.loader.SimpleLoader;

import java.util.List;

class SearchHistoryLoader extends SimpleLoader {

    final ProductSearchFragment fragment;

    SearchHistoryLoader(final ProductSearchFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    public List<String> loadHistory() {
        // Passes 0 and 10 to loadSearchNames along with the shop type; fragment.getShop() must be
        // non-null here.
        return fragment.getComponent().getApp().getUserComponent().getSearchHistoryRepository().loadSearchNames(fragment.getShop().getType(), 0, 10);
    }

    @Override
    public Object loadInBackground() {
        return loadHistory();
    }
}
