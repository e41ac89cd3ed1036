package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.Product;

/**
 * Returns true only for a non-null product, so null results are dropped.
 */
class ProductNonNullFilter implements i.c.g_2<Product, Boolean> {

    final ProductDetailFragment fragment;

    ProductNonNullFilter(final ProductDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean a(Product product) {
        return product != null;
    }
}
