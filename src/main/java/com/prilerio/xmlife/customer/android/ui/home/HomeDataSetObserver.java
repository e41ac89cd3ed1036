/*
 * Observer that, on every data-set change, clears the pager fragment's address service, calls its
 * reach-top handling, and then refreshes its pager state, in that order.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.database.DataSetObserver;

class HomeDataSetObserver extends DataSetObserver {

	HomeDataSetObserver(final HomePagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onChanged() {
		this.fragment.addressService.clear();
		this.fragment.onReachTop();
		/* 更新PagerState  */
		this.fragment.refreshPagerState();
	}

	/* internal */
	final HomePagerFragment fragment;
}
