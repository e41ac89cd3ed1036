/*
 * Abstract item-click listener that adds no members; subclasses supply onItemClick.
 */
package com.prilerio.xmlife.customer.android.ui.basic.pinnedheaderlistview;

import android.widget.AdapterView;

public abstract class PinnedItemClickListener implements AdapterView.OnItemClickListener {
}
