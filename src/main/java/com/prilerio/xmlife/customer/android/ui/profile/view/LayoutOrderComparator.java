/*
 * Sorts child views so that non-decor pages come first in ascending position and decor views
 * follow them.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.view.View;

import java.util.Comparator;

class LayoutOrderComparator implements Comparator<View> {
	@Override
	public int compare(View lhs, View rhs) {
		// The casts assume that every child carries PagerLayoutParams.
		PagerLayoutParams lllp = (PagerLayoutParams) lhs.getLayoutParams();
		PagerLayoutParams rllp = (PagerLayoutParams) rhs.getLayoutParams();
		if (lllp.isDecor != rllp.isDecor) {
			return lllp.isDecor ? 1 : -1;
		}

		return lllp.position - rllp.position;
	}
}
