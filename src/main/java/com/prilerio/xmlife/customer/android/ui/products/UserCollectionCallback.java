/*
 * Result handler for a collection that arrives as a single category. A failure is reported and the
 * list is then shown. On success, the raw result is cast and wrapped in a one-element array so
 * applyCategories treats it like the other sets, under the key "user_collection".
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.ProductCategory;

class UserCollectionCallback extends ErrorAwarePresenter {

    final CategoryContentFragment fragment;

    UserCollectionCallback(CategoryContentFragment fragment, Context ctx) {
        super(ctx);
        this.fragment = fragment;
    }

    public void onCollectionLoaded(ProductCategory object) {
        fragment.applyCategories("user_collection", new ProductCategory[] {object});
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        fragment.showList();
    }

    @Override
    public void onSuccess(Object object) {
        onCollectionLoaded((ProductCategory) object);
    }
}
