package com.prilerio.xmlife.customer.android.ui.profile.view;

/**
 * Callback interface for responding to changing state of the selected page.
 */
public interface OnPageChangeListener {

	/**
	 * This method will be invoked when the current page is scrolled.
	 * 
	 * @param position Position index of the current page
	 * @param positionOffset Offset from the page at position.
	 * @param positionOffsetPixels Value in pixels indicating the offset from position.
	 */
	void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	/**
	 * This method will be invoked when a new page becomes selected.
	 * 
	 * @param position Position index of the new selected page.
	 */
	void onPageSelected(int position);

	/**
	 * Called when the scroll state changes.
	 * 
	 * @param state The new scroll state.
	 */
	void onPageScrollStateChanged(int state);
}
