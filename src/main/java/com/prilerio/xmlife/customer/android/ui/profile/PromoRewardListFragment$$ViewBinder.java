/*
 * Binds a PromoRewardListFragment's pull-to-refresh list and empty view by id from a layout
 * source, and clears both fields again on unbind. The fragment must be bound before either field
 * is touched.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class PromoRewardListFragment$$ViewBinder<T extends PromoRewardListFragment> implements ViewBinder<T> {
  public PromoRewardListFragment$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is absent, and the description string names the field in
    // that failure message; castView then converts the view to the field's type.
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.promoRewardList, "field 'mListView'"), R.id.promoRewardList, "field 'mListView'");
    target.mEmptyView = finder.castView(finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
  }

  /**
   * Nulling the fields drops the fragment's references to the views.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.mEmptyView = null;
  }
}
