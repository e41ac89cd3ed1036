/*
 * Layout parameters for children of the vertical pager, carrying a decor flag, a gravity read from
 * XML and several package-level fields for position and sizing.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;

public class PagerLayoutParams extends ViewGroup.LayoutParams {

	/**
	 * true if this view is a decor view
	 */
	public boolean isDecor;


	float heightFactor = 0.0f;

	float extraFactor = 0.0f;

	boolean needsMeasure;

	int position;

	int childIndex;

	public int gravity;

	public PagerLayoutParams() {
		// Params built in code fill the parent in both directions and keep gravity at 0.
		super(MATCH_PARENT, MATCH_PARENT);
	}

	public PagerLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Only index 0 of the pager's attribute array is read, as gravity, defaulting to top. The
		// recycle call must come after that read.
		final TypedArray a = context.obtainStyledAttributes(attrs,
				VerticalViewPager.LAYOUT_ATTRS);
		gravity = a.getInteger(0, Gravity.TOP);
		a.recycle();
	}
}
