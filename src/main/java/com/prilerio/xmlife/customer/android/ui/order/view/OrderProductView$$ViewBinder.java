/*
 * Connects an OrderProductView to its name, count and price text views. bind looks up each id in
 * source, failing if it is absent, casts the view to TextView and stores it. unbind nulls the
 * three fields again. No click listeners are attached.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class OrderProductView$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.order.view.OrderProductView> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the failure message.
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductNameTV'");
    target.mProductNameTV = finder.castView(view, R.id.product_name, "field 'mProductNameTV'");
    view = finder.findRequiredView(source, R.id.product_count, "field 'mProductCountTV'");
    target.mProductCountTV = finder.castView(view, R.id.product_count, "field 'mProductCountTV'");
    view = finder.findRequiredView(source, R.id.product_price, "field 'mProductPriceTV'");
    target.mProductPriceTV = finder.castView(view, R.id.product_price, "field 'mProductPriceTV'");
  }

  @Override
  public void unbind(T target) {
    target.mProductNameTV = null;
    target.mProductCountTV = null;
    target.mProductPriceTV = null;
  }
}
