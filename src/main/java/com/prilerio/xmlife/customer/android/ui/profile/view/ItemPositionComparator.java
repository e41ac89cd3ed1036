/*
 * Orders item records by ascending adapter position, returning the difference of the two positions
 * as the comparison result.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import java.util.Comparator;

final class ItemPositionComparator implements Comparator<ItemInfo> {

	@Override
	public int compare(ItemInfo lhs, ItemInfo rhs) {
		return lhs.position - rhs.position;
	}

}
