/*
 * Forwards a debounced click on the all-categories button to the search bar view. The binder
 * reference is stored but is not used when handling the click.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchAllCategoryClickListener extends DebouncingOnClickListener {
  final SearchBarModuleView$$ViewBinder binder;
  final SearchBarModuleView view;

  SearchAllCategoryClickListener(SearchBarModuleView$$ViewBinder binder, SearchBarModuleView target) {
    this.binder = binder;
    this.view = target;
  }

  @Override
  public void doClick(View v) {
    view.onAllCategoryBtnClicked();
  }
}
