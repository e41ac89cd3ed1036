/*
 * Replaces the fragment's list with modules built from the given categories. Unlike
 * CategoryRefreshRunnable, it does not record sub categories, cache, scroll or switch to the list
 * view.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.dto.shop.ProductCategory;

class CategoryUpdateRunnable implements Runnable {

    final CategoryContentFragment fragment;

    final ProductCategory[] categories;

    CategoryUpdateRunnable(CategoryContentFragment fragment, ProductCategory[] categories) {
        this.fragment = fragment;
        this.categories = categories;
    }

    @Override
    public void run() {
        // add the sub categories;
        fragment.replaceProducts(CategoryModule.createModules(categories));
    }
}
