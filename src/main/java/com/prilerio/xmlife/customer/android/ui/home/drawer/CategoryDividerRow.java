/*
 * A drawer row with no data, used between groups of rows; binding does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

import com.prilerio.xmlife.customer.android.R;

public class CategoryDividerRow extends CategoryDrawerRow {
    int getViewType() {
        return 4;
    }

    int getLayoutId() {
        return R.layout.category_drawer_content_divider;
    }

    void bindView(View rowView) {
    }
}
