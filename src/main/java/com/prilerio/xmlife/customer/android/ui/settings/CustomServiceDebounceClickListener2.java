/*
 * Second debounced click adapter for the customer service screen, with the same behaviour. A click
 * that gets through Butter Knife's debouncing is passed to the activity's shared onClick.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomServiceDebounceClickListener2 extends DebouncingOnClickListener {

  final CustomServiceActivity$$ViewBinder binder;

  final CustomServiceActivity activity;

  CustomServiceDebounceClickListener2(CustomServiceActivity$$ViewBinder binder, CustomServiceActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}
