/*
 * Presenter for the product request. On success it passes the product to
 * ProductDetailFragment.loadProductData; errors are left to ErrorAwarePresenter, since onError is
 * not overridden.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.Product;

class ProductLoadCallback extends ErrorAwarePresenter<Product> {

    final ProductDetailFragment fragment;

    ProductLoadCallback(ProductDetailFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final Product product) {
        fragment.loadProductData(product);
    }
}
