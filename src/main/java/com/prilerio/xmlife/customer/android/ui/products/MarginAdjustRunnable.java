/*
 * Sets the top margin of a tab-strip category fragment's list view from the tab container's
 * height, then runs an optional follow-up runnable.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.ViewGroup;

import cn.jiajixin.nuwa.Hack;

class MarginAdjustRunnable implements Runnable {
	final TabStripCategoryFragment fragment;
	final Runnable next;

	MarginAdjustRunnable(TabStripCategoryFragment fragment, Runnable next) {
		this.fragment = fragment;
		this.next = next;
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void run() {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) fragment.getListView()
				.getLayoutParams();
		// The margin is the container height minus mNaviBarHeight; for example, a 150 px container
		// and mNaviBarHeight of 50 give a top margin of 100.
		params.topMargin = fragment.mTabContainer.getHeight() - fragment.mNaviBarHeight;
		fragment.getListView().setLayoutParams(params);

		if (next != null) {
			next.run();
		}
	}

}
