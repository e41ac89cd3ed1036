/*
 * Binds a SecretCodeBottomFragment's view pager and tab strip by id, and nulls both on unbind. The
 * fragment's tab setup reads these fields, so bind must run first.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class SecretCodeBottomFragment$$ViewBinder<T extends SecretCodeBottomFragment> implements ViewBinder<T> {
  public SecretCodeBottomFragment$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final Finder finder, final T target, Object source) {
    // If either id is missing from the source, findRequiredView fails with a message naming the
    // field.
    target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mViewPager'"), R.id.pager, "field 'mViewPager'");
    target.mTabStrip = finder.castView(finder.findRequiredView(source, R.id.pager_tabs, "field 'mTabStrip'"), R.id.pager_tabs, "field 'mTabStrip'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mTabStrip = null;
  }
}
