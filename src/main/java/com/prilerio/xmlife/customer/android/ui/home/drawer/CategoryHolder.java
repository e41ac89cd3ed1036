/*
 * Wraps a single ProductCategory, stored as given and never changed.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import com.prilerio.xmlife.dto.shop.ProductCategory;

public class CategoryHolder {
    private final ProductCategory category;

    public CategoryHolder(ProductCategory category) {
        this.category = category;
    }

    public ProductCategory getCategory() {
        return this.category;
    }
}
