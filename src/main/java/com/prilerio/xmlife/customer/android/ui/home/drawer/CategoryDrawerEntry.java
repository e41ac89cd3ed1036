package com.prilerio.xmlife.customer.android.ui.home.drawer;

import com.prilerio.xmlife.customer.android.ui.products.CategoryTree;
import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * Pairs a CategoryTree (held as eventBus) with a ProductCategory. Both are stored exactly as
 * given, null included.
 */
public class CategoryDrawerEntry {
    private final CategoryTree eventBus;
    private final ProductCategory category;

    public CategoryDrawerEntry(CategoryTree eventBus, ProductCategory category) {
        this.eventBus = eventBus;
        this.category = category;
    }

    public CategoryTree getEventBus() {
        return this.eventBus;
    }

    public ProductCategory getCategory() {
        return this.category;
    }
}
