/*
 * RxJava predicate for filter that returns true only for non-null products, dropping null results
 * before later steps.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.Product;

class ProductNonNullFilter implements rx.functions.Func1<Product, Boolean> {

    final ProductDetailFragment fragment;

    ProductNonNullFilter(final ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(Product product) {
        return product != null;
    }
}
