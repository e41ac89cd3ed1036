/*
 * Extends the tab strip binder. bind lets the superclass bind its views first, then binds the
 * navigation bar and its title text and routes clicks on the all-category button to onClicked.
 * unbind lets the superclass clear its fields, then nulls the two bar fields.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class NaviBarCategoryContentFragment$$ViewBinder<T extends NaviBarCategoryContentFragment> extends TabStripCategoryFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.mNaviBar = finder.findRequiredView(source, R.id.navi_bar, "field 'mNaviBar'");
    target.mNaviBarName = finder.castView(finder.findRequiredView(source, R.id.navi_bar_name, "field 'mNaviBarName'"), R.id.navi_bar_name, "field 'mNaviBarName'");
    View view;
    // The all-category button has no field; only its click is bound.
    view = finder.findRequiredView(source, R.id.all_category_btn, "method 'onClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClicked();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mNaviBar = null;
    target.mNaviBarName = null;
  }
}
