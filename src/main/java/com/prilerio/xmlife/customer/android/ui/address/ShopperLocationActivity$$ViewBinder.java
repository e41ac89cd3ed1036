/*
 * Binds ShopperLocationActivity's mMapView to the bmapView view and sets it back to null on
 * unbind.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

import com.prilerio.xmlife.customer.android.R;

public class ShopperLocationActivity$$ViewBinder<T extends ShopperLocationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the layout has no bmapView.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
  }
}
