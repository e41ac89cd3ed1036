/*
 * Holds a CategoryTree and a ProductCategory together as one value, with no logic beyond the two
 * getters.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import com.prilerio.xmlife.customer.android.ui.products.CategoryTree;
import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * Pairs a CategoryTree with a ProductCategory. Both are stored exactly as
 * given, null included.
 */
public class CategoryDrawerEntry {
    private final CategoryTree categoryHierarchy;
    private final ProductCategory category;

    /**
     * Neither argument is checked or copied.
     */
    public CategoryDrawerEntry(CategoryTree categoryHierarchy, ProductCategory category) {
        this.categoryHierarchy = categoryHierarchy;
        this.category = category;
    }

    public CategoryTree getCategoryHierarchy() {
        return this.categoryHierarchy;
    }

    public ProductCategory getCategory() {
        return this.category;
    }
}
