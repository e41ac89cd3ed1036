/*
 * Binds TabStripCategoryFragment's tab container and sliding tab strip by id after the base
 * bindings, and stores the bar height in pixels in mNaviBarHeight. Unbind clears the two view
 * fields and leaves the int as it is.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TabStripCategoryFragment$$ViewBinder<T extends TabStripCategoryFragment> extends BaseCategoryContentFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tab_container, "field 'mTabContainer'");
    target.mTabContainer = finder.castView(view, R.id.tab_container, "field 'mTabContainer'");
    view = finder.findRequiredView(source, R.id.sliding_tab_strip, "field 'mSlidingTabStrip'");
    target.mSlidingTabStrip = finder.castView(view, R.id.sliding_tab_strip, "field 'mSlidingTabStrip'");
    // getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at least one pixel.
    target.mNaviBarHeight = finder.getContext(source).getResources().getDimensionPixelSize(
      R.dimen.bar_height);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTabContainer = null;
    target.mSlidingTabStrip = null;
  }
}
