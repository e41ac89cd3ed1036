/*
 * Refreshes the product detail's image pager and then its promotion from one product, wrapped as a
 * Runnable so the update can be posted and run later.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.Product;

class ProductUpdateRunnable implements Runnable {

    final ProductDetailFragment fragment;
    final Product product;

    ProductUpdateRunnable(ProductDetailFragment fragment, Product product) {
        this.fragment = fragment;
        this.product = product;
    }

    @Override
    public void run() {
        fragment.updateImagePager(product);
        fragment.updatePromotion(product);
    }
}
