/*
 * Binds the pull-to-refresh list, cast to its field type, and the loading view by their ids,
 * failing with a message naming the field when either is missing; unbind nulls both.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class NearbyCustomerBuyFragment$$ViewBinder<T extends NearbyCustomerBuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mRefreshList = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'mRefreshList'"), R.id.swipe_container, "field 'mRefreshList'");
    target.mLoadingView = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
  }

  @Override public void unbind(T target) {
    target.mRefreshList = null;
    target.mLoadingView = null;
  }
}
