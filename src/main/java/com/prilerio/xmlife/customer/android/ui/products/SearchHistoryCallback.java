/*
 * Receives the hot word list that loadHotWords requests and passes it to showHotWords; failures
 * are left to ErrorAwarePresenter.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

import java.util.List;

class SearchHistoryCallback extends ErrorAwarePresenter {

    final ProductSearchFragment fragment;

    SearchHistoryCallback(final ProductSearchFragment fragment, final Context context) {
        super(context);

        this.fragment = fragment;
    }

    public void onHotWordsLoaded(final List<String> hotWords) {
        fragment.showHotWords(hotWords);
    }

    @Override
    public void onSuccess(final Object objects) {
        // Only the List type is checked by this cast; element types are not.
        onHotWordsLoaded((List<String>) objects);
    }

}
