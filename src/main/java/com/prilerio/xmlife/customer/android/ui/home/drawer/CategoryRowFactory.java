/*
 * Turns one category into the ordered row list the drawer adapter shows. If any subcategory has
 * children of its own, each subcategory becomes a titled group of its children with dividers
 * between groups; otherwise all subcategories form one titled group. Brand rows come last in
 * either case.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.ShopBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryRowFactory {
    public static List<CategoryDrawerRow> buildRows(ProductCategory category) {
        List<CategoryDrawerRow> rows = new ArrayList();
        List<ProductCategory> subcategories = category.getSubcategories();
        // Null subcategories skip straight to the brand rows; an empty list reaches buildFlatRows
        // and adds nothing.
        if (subcategories != null) {
            if (hasSubcategories(subcategories)) {
                rows.addAll(buildNestedRows(subcategories));
            } else {
                rows.addAll(buildFlatRows(subcategories));
            }
        }
        rows.addAll(buildBrandRows(category.getBrands()));
        return rows;
    }

    /**
     * True as soon as one entry has a non-empty child list; null children count as none.
     */
    private static boolean hasSubcategories(List<ProductCategory> list) {
        for (ProductCategory category : list) {
            List<ProductCategory> subcategories = category.getSubcategories();
            if (subcategories != null && !subcategories.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    // Title, then rows of three items, then a trailing space
    private static List<CategoryDrawerRow> buildGroupRows(List<ProductCategory> list, CharSequence title) {
        List<CategoryDrawerRow> rows = new ArrayList();
        if (!list.isEmpty()) {
            rows.add(new CategoryTitleRow(title));
            // One content row per three items, rounded up: 7 items give ceil(7 / 3) = 3 rows at
            // offsets 0, 3 and 6.
            for (int i = 0; i < ((int) Math.ceil(list.size() * 1.0F / 3.0F)); i++) {
                rows.add(new CategoryContentRow(list, i * 3));
            }
            rows.add(new CategorySpaceRow());
        }
        return rows;
    }

    private static List<CategoryDrawerRow> buildFlatRows(List<ProductCategory> categories) {
        // All subcategories go into one group under a fixed title.
        return buildGroupRows(categories, "类目");
    }

    private static List<CategoryDrawerRow> buildNestedRows(List<ProductCategory> categories) {
        List<CategoryDrawerRow> rows = new ArrayList();
        for (int i = 0; i < categories.size(); i++) {
            ProductCategory category = categories.get(i);
            List<ProductCategory> subcategories = category.getSubcategories();
            if (subcategories == null || subcategories.isEmpty()) {
                // A leaf subcategory becomes a one-item group of itself, titled with its own name.
                subcategories = Collections.singletonList(category);
            }
            // Dividers only go between groups, so none precedes the first.
            if (i != 0) {
                rows.add(new CategoryDividerRow());
            }
            rows.addAll(buildGroupRows(subcategories, category.getName()));
        }
        return rows;
    }

    private static List<CategoryDrawerRow> buildBrandRows(List<ShopBrand> brands) {
        List<CategoryDrawerRow> rows = new ArrayList();
        // Brand rows open with a divider even when no category rows come before them.
        if (brands != null && !brands.isEmpty()) {
            rows.add(new CategoryDividerRow());
            rows.add(new CategoryTitleRow("品牌"));
            for (int i = 0; i < ((int) Math.ceil(brands.size() * 1.0F / 3.0F)); i++) {
                rows.add(new BrandDrawerRow(brands, i * 3));
            }
            rows.add(new CategorySpaceRow());
        }
        return rows;
    }
}
