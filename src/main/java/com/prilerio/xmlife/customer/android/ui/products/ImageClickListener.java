/*
 * Debounced click listener that forwards a click on its bound view to the activity's onImageClick.
 * Rapid repeat taps are filtered out before doClick runs.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageClickListener extends DebouncingOnClickListener {
    final CustomerProductActivity$$ViewBinder binder;
    final CustomerProductActivity activity;

    ImageClickListener(CustomerProductActivity$$ViewBinder binder, CustomerProductActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onImageClick();
    }
  }
