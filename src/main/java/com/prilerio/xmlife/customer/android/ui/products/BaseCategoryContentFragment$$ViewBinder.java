/*
 * Implements ButterKnife's ViewBinder for BaseCategoryContentFragment. bind looks up three views
 * by ID in the source, casts each to its field's type and stores it on the target. unbind clears
 * the same three fields so the fragment stops holding views after its layout is gone. Subclass
 * binders call these methods first and then handle their own fields.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class BaseCategoryContentFragment$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.products.BaseCategoryContentFragment> implements ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the ID is missing from the layout, so
    // each layout for this fragment must contain all three IDs.
    view = finder.findRequiredView(source, R.id.view_animator, "field 'mViewAnimator'");
    target.mViewAnimator = finder.castView(view, R.id.view_animator, "field 'mViewAnimator'");
    view = finder.findRequiredView(source, R.id.categories_list, "field 'mCategoriesList'");
    target.mCategoriesList = finder.castView(view, R.id.categories_list, "field 'mCategoriesList'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override public void unbind(T target) {
    target.mViewAnimator = null;
    target.mCategoriesList = null;
    target.mEmptyView = null;
  }
}
