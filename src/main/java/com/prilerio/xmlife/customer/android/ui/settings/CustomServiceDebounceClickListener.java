/*
 * Debounced click adapter that forwards an accepted click to the customer service activity's
 * onClick. Butter Knife's DebouncingOnClickListener drops clicks that arrive too soon after an
 * accepted one.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomServiceDebounceClickListener extends DebouncingOnClickListener {

  final CustomServiceActivity$$ViewBinder binder;

  final CustomServiceActivity activity;

  CustomServiceDebounceClickListener(CustomServiceActivity$$ViewBinder binder, CustomServiceActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
