/*
 * Receives the brand product result for a BrandContentFragment. A failure is reported by the base
 * presenter and the fragment then shows its list. A success is handed to runWhenReady inside a
 * BrandProductsUpdater, so the view changes only when the fragment runs that step.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.List;

class BrandProductsCallback extends ErrorAwarePresenter {

    final BrandContentFragment owner;

    BrandProductsCallback(BrandContentFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        owner.showList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object object) {
        // The raw result is cast without a check, so a non-list value fails here with a
        // ClassCastException.
        onProductsLoaded((List<Product>) object);
    }

    public void onProductsLoaded(List<Product> list) {
        owner.runWhenReady(new BrandProductsUpdater(this, list));
    }
}
