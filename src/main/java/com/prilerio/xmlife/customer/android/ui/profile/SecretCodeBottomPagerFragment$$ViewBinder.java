/*
 * Binds a SecretCodeBottomPagerFragment's pull-to-refresh list and empty view by id, and nulls
 * both on unbind. It must run before the fragment sets up its list.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class SecretCodeBottomPagerFragment$$ViewBinder<T extends SecretCodeBottomPagerFragment> implements ViewBinder<T> {
  public SecretCodeBottomPagerFragment$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final Finder finder, final T target, Object source) {
    // The ids are the same ones PromoRewardListFragment binds, so the two layouts share these view
    // ids.
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.promoRewardList, "field 'mListView'"), R.id.promoRewardList, "field 'mListView'");
    target.mEmptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields lets the views be released while the fragment object lives on.
    target.mListView = null;
    target.mEmptyView = null;
  }
}
