/*
 * Binds the tab pager and its tab strip from pager and pager_tabs to the activity fields.
 * findRequiredView throws if either view is absent, and unbind sets both fields back to null.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class PromoRewardActivity$$ViewBinder<T extends PromoRewardActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
    target.mTabStrip = finder.castView((View) finder.findRequiredView(source, R.id.pager_tabs, "field 'mTabStrip'"), R.id.pager_tabs, "field 'mTabStrip'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTabStrip = null;
  }
}
