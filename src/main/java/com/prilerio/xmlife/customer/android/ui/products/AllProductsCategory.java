/*
 * Builds a root category that holds the given categories as subcategories, with a fixed id, type
 * and display name.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.ArrayList;
import java.util.Arrays;

class AllProductsCategory extends ProductCategory {

    public AllProductsCategory(ProductCategory[] categories) {

        setCid("root_category");
        // A null array becomes an empty list. Otherwise the elements are copied into a resizable
        // list.
        setSubcategories(categories == null ? new ArrayList<ProductCategory>() : new ArrayList<>(Arrays.asList(categories)));
        setType(1);
        setName("全部商品");
    }

}
