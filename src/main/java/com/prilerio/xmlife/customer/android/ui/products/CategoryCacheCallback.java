package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * Stores a fetched category tree in ShopCategoryStore under cacheKey, then loads products for the
 * given category.
 */
class CategoryCacheCallback extends ErrorAwarePresenter<ProductCategory[]> {

    final CategoryContentFragment fragment;

    final String cacheKey;

    final ProductCategory category;

    CategoryCacheCallback(CategoryContentFragment fragment, Context ctx, String cacheKey, ProductCategory category) {
        super(ctx);
        this.fragment = fragment;
        this.cacheKey = cacheKey;
        this.category = category;
    }

    @Override
    public void onSuccess(ProductCategory[] object) {
        onCategoriesLoaded(object);
    }

    public void onCategoriesLoaded(ProductCategory[] object) {
        // Must be stored first, because the primary list is read back from the store on the next
        // line.
        ShopCategoryStore.getInstance().setProductCategories(cacheKey, object);
        fragment.categoryTree = ShopCategoryStore.getInstance().getPrimaryList(fragment.getQuery());

        // When the store has no primary list for the query, nothing is loaded. With the tree in
        // place, loadCategory selects the category (the root for none) and loads its products.
        if (fragment.categoryTree != null) {
            fragment.loadCategory(cacheKey, category);
        }
    }
}
