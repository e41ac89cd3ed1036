/*
 * Extends the base fragment's binder with the sort options stub. bind runs the parent binding
 * first and then looks up the stub, which must exist in the layout. unbind clears the parent
 * fields and then the stub.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.prilerio.xmlife.customer.android.R;

public class CategoryContentFragment$$ViewBinder<T extends CategoryContentFragment> extends NaviBarCategoryContentFragment$$ViewBinder<T> {
  @Override public void bind(Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.sort_options_bar_stub, "field 'mOptionGroupViewStub'");
    target.mOptionGroupViewStub = finder.castView(view, R.id.sort_options_bar_stub, "field 'mOptionGroupViewStub'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.mOptionGroupViewStub = null;
  }
}
