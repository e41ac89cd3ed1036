package com.prilerio.xmlife.customer.android.ui.profile.view;

/**
 * Callback interface for responding to a change of the pager's adapter.
 */
interface OnAdapterChangeListener {

	/**
	 * This method will be invoked when the adapter changes.
	 * 
	 * @param oldAdapter Adapter this pager was previously using
	 * @param newAdapter Adapter this pager is now using
	 */
	void onAdapterChanged(ViewPagerAdapter oldAdapter, ViewPagerAdapter newAdapter);
}
