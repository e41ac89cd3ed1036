/*
 * Passes a view click on to the callback's onConfirm; with a null callback the click does nothing.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final DialogCallback callback;

    ConfirmClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (this.callback != null) {
            this.callback.onConfirm();
        }
    }
}
