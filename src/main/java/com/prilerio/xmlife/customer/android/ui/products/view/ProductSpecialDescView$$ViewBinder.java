/*
 * Binds four description views of a ProductSpecialDescView, all stored as plain View, so no
 * casting is needed. Only the bar-code label view gets a click listener, a
 * BarCodeLabelClickListener built from this binder and the target. unbind clears all four
 * references and leaves the listener in place.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ProductSpecialDescView$$ViewBinder<T extends ProductSpecialDescView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.product_desc_not_support_return, "field 'mNotSupportReturnDesc'");
    target.mNotSupportReturnDesc = view;
    view = (View) finder.findRequiredView(source, R.id.product_desc_bar_code_label, "field 'mBarCodeLabelDesc' and method 'onBarCodeLabelDescViewClicked'");
    target.mBarCodeLabelDesc = view;
    view.setOnClickListener(
      new BarCodeLabelClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.product_desc_bulk, "field 'mBulkProductDesc'");
    target.mBulkProductDesc = view;
    view = (View) finder.findRequiredView(source, R.id.product_desc_for_free, "field 'mFreeProductDesc'");
    target.mFreeProductDesc = view;
  }

  @Override public void unbind(T target) {
    target.mNotSupportReturnDesc = null;
    target.mBarCodeLabelDesc = null;
    target.mBulkProductDesc = null;
    target.mFreeProductDesc = null;
  }
}
