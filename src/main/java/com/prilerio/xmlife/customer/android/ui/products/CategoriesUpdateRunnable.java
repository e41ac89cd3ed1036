/*
 * Applies a loaded category array to the fragment: it turns the array into CategoryModule items,
 * replaces the fragment's list with them, then shows the categories or the empty state.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.dto.shop.ProductCategory;

class CategoriesUpdateRunnable implements Runnable {

    final CategoriesLoadCallback callback;
    final ProductCategory[] categories;

    CategoriesUpdateRunnable(CategoriesLoadCallback callback, ProductCategory[] categories) {
        this.callback = callback;
        this.categories = categories;
    }

    @Override
    public void run() {
        // add categories
        callback.fragment.replaceProducts(CategoryModule.createModules(categories));

        // Runs after replaceProducts so the choice between list and empty view sees the new items.
        callback.fragment.showCategoriesOrEmpty();
    }

}
