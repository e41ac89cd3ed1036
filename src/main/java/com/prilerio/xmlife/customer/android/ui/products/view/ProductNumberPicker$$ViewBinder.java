/*
 * Binds the number picker and confirm button of a ProductNumberPicker, casting each to its field
 * type, and sets a ConfirmButtonClickListener on the button; unbind clears both fields.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ProductNumberPicker$$ViewBinder<T extends ProductNumberPicker> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.number_picker, "field 'mNumberPicker'");
    target.mNumberPicker = finder.castView(view, R.id.number_picker, "field 'mNumberPicker'");
    // The description names onConfirmButtonClicked as well because this view, unlike the picker,
    // also gets a click listener.
    view = (View) finder.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton' and method 'onConfirmButtonClicked'");
    target.mConfirmButton = finder.castView(view, R.id.confirm_button, "field 'mConfirmButton'");
    view.setOnClickListener(
      new ConfirmButtonClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mNumberPicker = null;
    target.mConfirmButton = null;
  }
}
