/*
 * Forwards a debounced click on the promotion title to the view's onClicked. The binder reference
 * is stored but takes no part in the click path.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CrazyBuyingTitleClickListener extends DebouncingOnClickListener {
  final CrazyBuyingTitleModuleView$$ViewBinder binder;
  final CrazyBuyingTitleModuleView view;

  CrazyBuyingTitleClickListener(CrazyBuyingTitleModuleView$$ViewBinder binder, CrazyBuyingTitleModuleView target) {
    this.binder = binder;
    this.view = target;
  }

  @Override
  public void doClick(View v) {
    view.onClicked();
  }
}
