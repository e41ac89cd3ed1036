package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * A wrapper for a {@link ProductCategory}.
 */
public class ProductCategoryHolder {
    private final ProductCategory category;

    /**
     * Creates a {@link ProductCategoryHolder} wrapper
     *
     * @param category The product category
     */
    public ProductCategoryHolder(ProductCategory category) {
        // Stores the given reference as is, without a copy. Null is accepted, and getCategory then
        // returns null.
        this.category = category;
        Class<Hack> hack = Hack.class;
    }

    public ProductCategory getCategory() {
        return category;
    }
}
