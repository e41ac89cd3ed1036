package com.prilerio.xmlife.customer.android.ui.profile.view;

/**
 * The item info structure
 *
 */
class ItemInfo {
	/** The item */
	Object object;

	/** Its position in the adapter of pages */
	int position;

	/**
	 * These fields have no initializers, so they start at false and 0.
	 */
	boolean scrolling;

	float heightFactor;

	float offset;
	
	float extraOffset;
}
