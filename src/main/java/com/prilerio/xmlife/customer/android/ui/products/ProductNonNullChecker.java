/*
 * RxJava predicate that lets only non-null products through, so steps after a filter using it
 * never receive null.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.Product;

class ProductNonNullChecker implements rx.functions.Func1<Product, Boolean> {

    final ProductDetailFragment fragment;

    ProductNonNullChecker(final ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(Product product) {
        return product != null;
    }
}
