package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.Arrays;
import java.util.Collections;

/**
 * The synthetic top of a shop's category tree: it has no cid of its own and the shop's
 * categories as its subcategories.
 */
class RootCategory extends ProductCategory {

    RootCategory(ProductCategory[] categories) {
        setSubcategories(categories != null ? Arrays.asList(categories) : Collections.<ProductCategory>emptyList());
    }
}
