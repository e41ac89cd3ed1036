/*
 * Binds a SecretCodeActivity's vertical pager by id and clears it on unbind. The activity must be
 * bound before it reads mViewpager.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class SecretCodeActivity$$ViewBinder<T extends SecretCodeActivity> implements ViewBinder<T> {
  public SecretCodeActivity$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final Finder finder, final T target, Object source) {
    // If the view is missing, findRequiredView fails with a message naming mViewpager.
    target.mViewpager = finder.castView(finder.findRequiredView(source, R.id.verticalViewPager, "field 'mViewpager'"), R.id.verticalViewPager, "field 'mViewpager'");
  }

  @Override public void unbind(T target) {
    target.mViewpager = null;
  }
}
