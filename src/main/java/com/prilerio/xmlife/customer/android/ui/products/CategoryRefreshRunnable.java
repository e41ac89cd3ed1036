package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.customer.android.ui.home.modules.CategoryModule;
import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * Applies loaded sub categories: records them, adds their modules, caches them by query and key,
 * then scrolls to the pending category.
 */
class CategoryRefreshRunnable implements Runnable {

    final CategoryContentFragment fragment;
    final ProductCategory[] categories;
    final String key;

    CategoryRefreshRunnable(CategoryContentFragment fragment, ProductCategory[] cat,
            String key) {
        this.fragment = fragment;
        categories = cat;
        this.key = key;
    }

    @Override
    public void run() {
        fragment.subCategories = categories;
        // add the sub categories;
        fragment.replaceProducts(CategoryModule.createModules(categories));
        // Cached under the query plus key, e.g. "q|root_category".
        fragment.cache.put(fragment.getQuery(), key, categories);
        fragment.scrollToPendingCategory();

        // The sort bar is added only for a special category with a non-empty adapter and the
        // header enabled; the last step then waits for layout.
        if (!fragment.getAdapter().isEmpty() && ShopCategoryUtils
                .isSpecialCategory(fragment.getShop()) && fragment.isHeaderEnabled()) {
            fragment.inflateSortBar();
            fragment.postAfterLayout(new CategoryRetryRunnable(this));
        } else {

            fragment.showCategoriesOrEmpty();
        }
    }
}
