/*
 * Debounced click listener that forwards a click on its bound view to the activity's
 * onButtonClick. DebouncingOnClickListener drops rapid repeat clicks before doClick is reached.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ButtonClickListener extends DebouncingOnClickListener {
    final CustomerProductActivity$$ViewBinder binder;
    final CustomerProductActivity activity;

    ButtonClickListener(CustomerProductActivity$$ViewBinder binder, CustomerProductActivity activity) {
      this.binder = binder;
      this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.onButtonClick();
    }
  }
