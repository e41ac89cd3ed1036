/*
 * Binds ShopHomeFragment's sticky search-bar header by id after the base category bindings;
 * findRequiredView fails when the layout has no such id.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ShopHomeFragment$$ViewBinder<T extends ShopHomeFragment> extends BaseCategoryContentFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.search_bar_sticky_header, "field 'mSearchBarStickyHeader'");
    target.mSearchBarStickyHeader = finder.castView(view, R.id.search_bar_sticky_header, "field 'mSearchBarStickyHeader'");
  }

  /**
   * Base bindings are released first, then the header reference is cleared so the fragment stops
   * holding the view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mSearchBarStickyHeader = null;
  }
}
