package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.Product;

import java.util.Comparator;

/**
 * Adapts a raw Comparator to an Rx two-argument function so products can be ordered by Rx sorting.
 * The result is the comparator's own negative, zero or positive value.
 */
class ProductComparatorFunc implements rx.functions.Func2<Product, Product, Integer> {

    final Comparator comparator;

    final CategoryContentFragment fragment;

    ProductComparatorFunc(CategoryContentFragment fragment, Comparator comparator) {
        this.fragment = fragment;
        this.comparator = comparator;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Integer call(Product p1, Product p2) {
        return comparator.compare(p1, p2);
    }
}
