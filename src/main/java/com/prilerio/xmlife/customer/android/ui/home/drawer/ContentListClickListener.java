/*
 * Posts the list's current category on the bus when the list is clicked.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

import com.prilerio.xmlife.customer.android.ui.home.ProductCategoryHolder;

class ContentListClickListener implements View.OnClickListener {
    final CategoryContentList list;

    ContentListClickListener(CategoryContentList list) {
        this.list = list;
    }

    public void onClick(View v) {
        // The category is read at click time, so a null one posts nothing.
        if (list.category != null) {
            // The reset event goes out before the new category holder, so subscribers see them in
            // that order.
            list.bus.post(new CategoryResetEvent());
            list.bus.post(new ProductCategoryHolder(list.category));
        }
    }
}
