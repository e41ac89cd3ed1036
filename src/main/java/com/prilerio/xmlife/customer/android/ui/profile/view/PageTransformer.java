package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.view.View;

/**
 * Used by {@link VerticalViewPager} to apply custom transformations to its pages.
 */
public interface PageTransformer {

	/**
	 * Apply a property transformation to the given page.
	 * 
	 * @param page Apply the transformation to this page
	 * @param value Position of the page
	 */
	public void transformPage(View page, float value);
}
