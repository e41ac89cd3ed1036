/*
 * A drawer row that shows a heading text in a TextView.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;

public class CategoryTitleRow extends CategoryDrawerRow {
    private final CharSequence title;

    public CategoryTitleRow(CharSequence title) {
        this.title = title;
    }

    int getViewType() {
        return 0;
    }

    int getLayoutId() {
        // This layout's root must be a TextView, since bindView casts to one.
        return R.layout.category_drawer_content_title;
    }

    void bindView(View rowView) {
        ((TextView) rowView).setText(this.title);
    }
}
