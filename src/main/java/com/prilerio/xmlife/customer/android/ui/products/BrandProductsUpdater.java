/*
 * A deferred step that fills the brand fragment with the loaded products and then lets it show
 * either the list or its empty state.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import java.util.List;

class BrandProductsUpdater implements Runnable {

    final BrandProductsCallback owner;
    final List list;

    BrandProductsUpdater(BrandProductsCallback owner, List list) {
        this.owner = owner;
        this.list = list;
    }

    @Override
    public void run() {
        owner.owner.showProducts(list);
        owner.owner.showCategoriesOrEmpty();
    }
}
