/*
 * Result handler for the top-level category request. A failure is reported by the base presenter
 * and the fragment then shows its list. A success hands the array to applyCategories under the
 * fixed key "root_category".
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.ProductCategory;

class RootCategoryCallback extends ErrorAwarePresenter<ProductCategory[]> {

    final CategoryContentFragment fragment;

    RootCategoryCallback(CategoryContentFragment fragment, Context ctx) {
        super(ctx);
        this.fragment = fragment;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.showList();
    }

    @Override
    public void onSuccess(ProductCategory[] object) {
        onRootCategoriesLoaded(object);
    }

    public void onRootCategoriesLoaded(ProductCategory[] object) {
        fragment.applyCategories("root_category", object);
    }
}
