/*
 * Makes the vertical pager's accessibility info and events report the pager's class name and the
 * scroll actions that fit the current page. It also carries out those actions by moving one page.
 * It reads the pager's adapter and currentItem directly and changes pages through setCurrentItem.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.os.Bundle;
import android.support.v4.view.AccessibilityDelegateCompat;
import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {

	final VerticalViewPager pager;

	PagerAccessibilityDelegate(VerticalViewPager verticalViewPager) {
		super();
		pager = verticalViewPager;
	}

	@Override
	public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
		super.onInitializeAccessibilityNodeInfo(host, info);
		info.setClassName(VerticalViewPager.class.getName());
		// Scrolling is reported only when an adapter exists and has at least two pages.
		info.setScrollable(pager.adapter != null && pager.adapter.getCount() > 1);
		// Forward is offered when the current page is not the last one; with 3 pages, pages 0 and
		// 1 qualify.
		if (pager.adapter != null && pager.currentItem >= 0 && pager.currentItem < pager.adapter.getCount() - 1) {
			info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD);
		}
		// Backward is offered when the current page is not the first one; with 3 pages, pages 1
		// and 2 qualify.
		if (pager.adapter != null && pager.currentItem > 0 && pager.currentItem < pager.adapter.getCount()) {
			info.addAction(AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD);
		}
	}

	@Override
	public boolean performAccessibilityAction(View host, int action, Bundle args) {
		// Actions that the base delegate handles are left to it; only unhandled actions reach the
		// scroll cases below.
		if (super.performAccessibilityAction(host, action, args)) {
			return true;
		}

		switch (action) {
			case AccessibilityNodeInfoCompat.ACTION_SCROLL_FORWARD : {
				// The same bounds as in the node info are checked again, so a request at an end
				// page returns false instead of moving.
				if (pager.adapter != null && pager.currentItem >= 0 && pager.currentItem < pager.adapter.getCount() - 1) {
					pager.setCurrentItem(pager.currentItem + 1);
					return true;
				}
			}
				return false;
			case AccessibilityNodeInfoCompat.ACTION_SCROLL_BACKWARD : {
				if (pager.adapter != null && pager.currentItem > 0 && pager.currentItem < pager.adapter.getCount()) {
					pager.setCurrentItem(pager.currentItem - 1);
					return true;
				}
			}
				return false;
		}
		
		return false;
	}

	@Override
	public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
		super.onInitializeAccessibilityEvent(host, event);
		event.setClassName(VerticalViewPager.class.getName());
	}
}
