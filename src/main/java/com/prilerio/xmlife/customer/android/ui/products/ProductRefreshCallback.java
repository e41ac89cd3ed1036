/*
 * Presenter for a product refresh. On success it reloads the detail through
 * ProductDetailFragment.loadProductData; errors are left to ErrorAwarePresenter's handling.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.Product;

class ProductRefreshCallback extends ErrorAwarePresenter<Product> {

    final ProductDetailFragment fragment;

    ProductRefreshCallback(ProductDetailFragment fragment, final Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(final Product product) {
        fragment.loadProductData(product);
    }
}
