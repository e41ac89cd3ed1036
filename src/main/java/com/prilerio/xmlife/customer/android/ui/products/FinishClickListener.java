/*
 * Plain click listener that closes the given activity by calling finish on every click, with no
 * debouncing of repeated taps.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final CustomerProductActivity activity;

    FinishClickListener(CustomerProductActivity activity) {
      this.activity = activity;
    }

    @Override public void onClick(View view) {
      activity.finish();
    }
  }
