/*
 * Variant of the operation dialog adapter that colors the first two rows with the alert font color
 * instead of the primary one.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;

class AlertOperationAdapter extends OperationDialogAdapter {
    public AlertOperationAdapter(CustomerProductActivity activity, Context context, String[] items) {
      super(activity, context, items);
    }

    @Override
    protected int[] getHighlightedPositions() {
      // These positions are kept in ascending order because the base adapter finds them with a
      // binary search.
      return new int[] { 0, 1 };
    }

    @Override
    protected int getHighlightColorRes() {
      return R.color.font_color_alert;
    }
  }
