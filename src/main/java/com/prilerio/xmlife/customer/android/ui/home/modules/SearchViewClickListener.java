/*
 * Forwards a debounced click on the search field to the search bar view. The binder is kept as a
 * field but never read in doClick.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchViewClickListener extends DebouncingOnClickListener {
  final SearchBarModuleView$$ViewBinder binder;
  final SearchBarModuleView view;

  SearchViewClickListener(SearchBarModuleView$$ViewBinder binder, SearchBarModuleView target) {
    this.binder = binder;
    this.view = target;
  }

  @Override
  public void doClick(View v) {
    view.onSearchViewClicked();
  }
}
