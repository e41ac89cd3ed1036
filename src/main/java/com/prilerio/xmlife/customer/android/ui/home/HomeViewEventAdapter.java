/*
 * Empty-view listener that ignores the negative button. On the positive button it calls refresh on
 * the pager fragment's home callback, skipping the call while that callback is null.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyViewListener;

class HomeViewEventAdapter implements EmptyViewListener {

	HomeViewEventAdapter(final HomePagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNegativeClick() {
	}

	@Override
	public void onPositiveClick() {
		if (this.fragment.homeCallback != null) {
			this.fragment.homeCallback.refresh();
		}
	}

	/* internal */
	final HomePagerFragment fragment;
}
