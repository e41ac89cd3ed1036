/*
 * Receives the category list to show and a checked position.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

public interface CategoryDrawerView {
    void setCategories(List<ProductCategory> list);

    void setChecked(int i);
}
