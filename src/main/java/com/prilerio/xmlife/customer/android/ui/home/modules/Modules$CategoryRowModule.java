/*
 * One row of a product category in a list, carrying a type string and the category it came from,
 * plus a row index that is passed up to ProductCollectionModule.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import com.prilerio.xmlife.customer.android.ui.products.data.ProductCollectionModule;
import com.prilerio.xmlife.dto.shop.ProductCategory;

public class Modules$CategoryRowModule extends ProductCollectionModule {
    private final String type;
    private final ProductCategory category;

    /**
     * The type defaults to CATEGORY, which Modules maps to the shared category_list_item layout.
     */
    public Modules$CategoryRowModule(final ProductCategory category, final int rowIndex) {
        this("CATEGORY", category, rowIndex);
    }

    public Modules$CategoryRowModule(final String type, final ProductCategory category, final int rowIndex) {
        super(rowIndex);
        this.type = type;
        this.category = category;
    }

    public ProductCategory getCategory() {
        return this.category;
    }

    @Override
    public String getType() {
        return this.type;
    }
}
