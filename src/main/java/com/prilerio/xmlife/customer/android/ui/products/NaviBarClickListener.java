package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click listener that forwards a click on its bound view to the fragment's onClicked.
 * Repeat clicks within the debounce window never reach doClick.
 */
class NaviBarClickListener extends DebouncingOnClickListener {
    final NaviBarCategoryContentFragment$$ViewBinder binder;
    final NaviBarCategoryContentFragment fragment;

    NaviBarClickListener(NaviBarCategoryContentFragment$$ViewBinder binder, NaviBarCategoryContentFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      fragment.onClicked();
    }
  }
