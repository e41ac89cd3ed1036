/*
 * Connects an OrderPaymentItem to the five views in its layout. bind looks up each id in source,
 * fails if the id is absent, casts the view to its field's type and stores it. unbind nulls the
 * same five fields. No click listeners are installed.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class OrderPaymentItem$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.order.view.OrderPaymentItem> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast carries the field name, which appears in the failure message if the id
    // is missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.order_payment_icon, "field 'mPaymentIcon'");
    target.mPaymentIcon = finder.castView(view, R.id.order_payment_icon, "field 'mPaymentIcon'");
    view = finder.findRequiredView(source, R.id.order_payment_name, "field 'mPaymentName'");
    target.mPaymentName = finder.castView(view, R.id.order_payment_name, "field 'mPaymentName'");
    view = finder.findRequiredView(source, R.id.order_payment_desc, "field 'mPaymentDesc'");
    target.mPaymentDesc = finder.castView(view, R.id.order_payment_desc, "field 'mPaymentDesc'");
    view = finder.findRequiredView(source, R.id.order_payment_check, "field 'mPaymentCheckBox'");
    target.mPaymentCheckBox = finder.castView(view, R.id.order_payment_check, "field 'mPaymentCheckBox'");
    view = finder.findRequiredView(source, R.id.order_payment_arrow, "field 'mArrowImage'");
    target.mArrowImage = finder.castView(view, R.id.order_payment_arrow, "field 'mArrowImage'");
  }

  @Override
  public void unbind(T target) {
    // After unbind, calls such as isPaymentChecked would hit a null field until bind runs again.
    target.mPaymentIcon = null;
    target.mPaymentName = null;
    target.mPaymentDesc = null;
    target.mPaymentCheckBox = null;
    target.mArrowImage = null;
  }
}
