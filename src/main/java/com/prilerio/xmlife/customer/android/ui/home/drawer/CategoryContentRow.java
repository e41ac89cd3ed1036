/*
 * Shows one drawer row of up to three categories, read from a shared list from a fixed offset, and
 * binds itself into a CategoryContentRowView.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.shop.ProductCategory;

import java.util.List;

public class CategoryContentRow extends CategoryDrawerRow {
    /**
     * The list is stored by reference, not copied, so every row built from it reads the same list.
     */
    private final List<ProductCategory> categories;
    private final int offset;

    public CategoryContentRow(List<ProductCategory> categories, int offset) {
        this.categories = categories;
        this.offset = offset;
    }

    int getViewType() {
        return 2;
    }

    /**
     * For example, offset 6 in a list of 7 gives the category at 6 for slot 0 and null for slots 1
     * and 2.
     */
    public ProductCategory getCategory(int index) {
        int dataIndex = this.offset + index;
        return dataIndex < this.categories.size() ? this.categories.get(dataIndex) : null;
    }

    int getLayoutId() {
        return R.layout.category_drawer_content_row_view;
    }

    void bindView(View rowView) {
        ((CategoryContentRowView) rowView).bindCategories(this);
    }
}
