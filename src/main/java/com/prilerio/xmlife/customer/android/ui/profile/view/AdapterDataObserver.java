/*
 * Relays adapter notifications to the pager it was built with, so a data change and an
 * invalidation both make that pager call dataSetChanged.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver {

	final VerticalViewPager pager;

	private AdapterDataObserver(VerticalViewPager verticalViewPager) {
		this.pager = verticalViewPager;
	}

	AdapterDataObserver(VerticalViewPager verticalViewPager, ItemPositionComparator ignored) {
		this(verticalViewPager);
	}

	@Override
	public void onChanged() {
		pager.dataSetChanged();
	}

	@Override
	public void onInvalidated() {
		pager.dataSetChanged();
	}
}
