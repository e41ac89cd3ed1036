/*
 * Base for drawer rows: each gives a view type, a layout and binding.
 */
package com.prilerio.xmlife.customer.android.ui.home.drawer;

import android.view.View;

public abstract class CategoryDrawerRow {
    abstract void bindView(View view);

    abstract int getLayoutId();

    abstract int getViewType();
}
