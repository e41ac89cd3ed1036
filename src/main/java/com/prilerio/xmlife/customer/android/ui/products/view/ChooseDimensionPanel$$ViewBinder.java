/*
 * Connects the panel's fields and close button to the views in its layout. It first stores the
 * number picker and the dimension flow layout in the panel's fields, then sends close-button
 * clicks to onCloseClicked. Each lookup is required, so a layout missing any of the three ids
 * fails when bind runs. unbind clears the two fields and leaves the click listener on the button.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

public class ChooseDimensionPanel$$ViewBinder<T extends ChooseDimensionPanel> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_number_picker, "field 'mProductNumberPicker'");
    target.mProductNumberPicker = finder.castView(view, R.id.product_number_picker, "field 'mProductNumberPicker'");
    view = finder.findRequiredView(source, R.id.product_dimension_flowlayout, "field 'mDimensionFlowLayout'");
    target.mDimensionFlowLayout = finder.castView(view, R.id.product_dimension_flowlayout, "field 'mDimensionFlowLayout'");
    view = finder.findRequiredView(source, R.id.close_panel_btn, "method 'onCloseClicked'");
    // The debouncing listener drops rapid repeated clicks, so a burst of taps leads to one
    // onCloseClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onCloseClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mProductNumberPicker = null;
    target.mDimensionFlowLayout = null;
  }
}
