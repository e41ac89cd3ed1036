/*
 * Debounced click adapter for the clear-cache control that forwards to the settings fragment's
 * onClearCacheClicked. Quick repeat clicks are dropped by Butter Knife's debouncing base class.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingsClearCacheClickListener extends DebouncingOnClickListener {

  final SettingFragment$$ViewBinder binder;

  final SettingFragment fragment;

  SettingsClearCacheClickListener(SettingFragment$$ViewBinder binder, SettingFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClearCacheClicked();
  }
}
