/*
 * Passes a view click on to the callback's onCancel; with a null callback the click does nothing.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final DialogCallback callback;

    CancelClickListener(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (this.callback != null) {
            this.callback.onCancel();
        }
    }
}
