/*
 * Passes list scroll events on to a category content fragment. The direction and bottom callbacks
 * from the ScrollDirectionListener base go straight to the fragment's methods of the same names.
 * Raw scroll and scroll-state events go to the base first and then to the fragment.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.widget.AbsListView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.home.view.BaseListView;
import com.prilerio.xmlife.customer.android.ui.home.view.ScrollDirectionListener;

class CategoryScrollListener extends ScrollDirectionListener {
	final BaseCategoryContentFragment fragment;

	CategoryScrollListener(BaseCategoryContentFragment fragment,
						   BaseListView listView) {
		super(listView);
		this.fragment = fragment;
		Class<Hack> hack = Hack.class;
	}

	@Override
	protected void onScrollUp() {
		fragment.onScrollUp();
	}

	@Override
	protected void onScrollDown() {
		fragment.onScrollDown();
	}

	@Override
	protected void onReachBottom() {
		fragment.onReachBottom();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		super.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		fragment.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		super.onScrollStateChanged(view, scrollState);
		// The latest scroll state is stored on the fragment before its callback runs, so the
		// fragment can read that field from inside onScrollStateChanged.
		fragment.scrollState = scrollState;
		fragment.onScrollStateChanged(view, scrollState);
	}
}
