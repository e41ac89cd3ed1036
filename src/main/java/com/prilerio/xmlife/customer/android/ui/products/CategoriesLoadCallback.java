/*
 * Receives the result of the category request started by ProductCategoryFragment. On success it
 * wraps the array in a CategoriesUpdateRunnable for the fragment to run when ready; on failure the
 * base presenter handles the error first.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.ProductCategory;

class CategoriesLoadCallback extends ErrorAwarePresenter<ProductCategory[]> {

    final ProductCategoryFragment fragment;

    CategoriesLoadCallback(final ProductCategoryFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Leaves the loading view set up by loadCategories and switches back to the list, though
        // no new data arrived.
        fragment.showList();
    }

    @Override
    public void onSuccess(final ProductCategory[] categories) {
        fragment.runWhenReady(new CategoriesUpdateRunnable(this, categories));
    }

}
