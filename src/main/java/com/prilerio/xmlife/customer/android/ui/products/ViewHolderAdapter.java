package com.prilerio.xmlife.customer.android.ui.products;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;

/**
 * The picture operations when the product has a picture: the remove row is shown in the alert
 * colour.
 */
class ViewHolderAdapter extends OperationDialogAdapter {

    ViewHolderAdapter(CustomerProductActivity activity, Context context, String[] items) {
        super(activity, context, items);
    }

    @Override
    protected int[] getHighlightedPositions() {
        for (int i = 0; i < getCount(); i++) {
            if (getText(i).equals(activity.getString(R.string.add_product_operation_items_remove))) {
                return new int[] {i};
            }
        }
        return null;
    }

    @Override
    protected int getHighlightColorRes() {
        return R.color.font_color_alert;
    }
}
