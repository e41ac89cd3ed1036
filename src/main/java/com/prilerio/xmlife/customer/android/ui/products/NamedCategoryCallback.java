/*
 * Result handler for categories loaded under a key chosen by the caller. A failure is reported by
 * the base presenter and the fragment then shows its list. A success passes the key and categories
 * to applyCategories, the same entry point the root and collection callbacks use with fixed keys.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.ProductCategory;

class NamedCategoryCallback extends ErrorAwarePresenter<ProductCategory[]> {

    final CategoryContentFragment fragment;

    final String key;

    NamedCategoryCallback(CategoryContentFragment fragment, Context context, String key) {
        super(context);
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);

        fragment.showList();
    }

    @Override
    public void onSuccess(ProductCategory[] object) {
        onNamedCategoriesLoaded(object);
    }

    public void onNamedCategoriesLoaded(ProductCategory[] object) {
        fragment.applyCategories(key, object);
    }
}
