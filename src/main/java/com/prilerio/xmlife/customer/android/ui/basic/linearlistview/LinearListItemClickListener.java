package com.prilerio.xmlife.customer.android.ui.basic.linearlistview;

import android.view.View;

/**
 * Hears a click on one of a {@link LinearListView}'s item views.
 */
public interface LinearListItemClickListener {
    void onItemClick(LinearListView parent, View view, int position, long id);
}
