/*
 * Debounced listener that forwards each accepted click to CouponDetailFragment.onClick; the
 * butterknife base ignores repeat clicks until it enables itself again.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import butterknife.internal.DebouncingOnClickListener;

class CouponDetailClickListener extends DebouncingOnClickListener {
  final CouponDetailFragment$$ViewBinder viewBinder;
  final CouponDetailFragment onClick;

  CouponDetailClickListener(final CouponDetailFragment$$ViewBinder viewBinder, final CouponDetailFragment onClick) {
    this.viewBinder = viewBinder;
    this.onClick = onClick;
  }

  @Override
  public void doClick(android.view.View view) {
    onClick.onClick(view);
  }
}
