/*
 * Posts the category carried by a clicked child view on the bus.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

import com.prilerio.xmlife.customer.android.ui.home.ProductCategoryHolder;
import com.prilerio.xmlife.dto.shop.ProductCategory;

class ContentRowClickListener implements View.OnClickListener {
    final CategoryContentRowView row;

    ContentRowClickListener(CategoryContentRowView row) {
        this.row = row;
    }

    public void onClick(View v) {
        // The clicked view's tag must be a ProductCategory or null; any other tag type throws
        // ClassCastException here.
        ProductCategory category = (ProductCategory) v.getTag();
        if (category != null) {
            // Reset first, then the selected category, matching the order ContentListClickListener
            // uses.
            this.row.bus.post(new CategoryResetEvent());
            this.row.bus.post(new ProductCategoryHolder(category));
        }
    }
}
