/*
 * Touch listener that closes its ShareDealDialog as soon as any touch event reaches the view.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.view.MotionEvent;
import android.view.View;

class DismissTouchListener implements View.OnTouchListener {
    final ShareDealDialog dialog;

    DismissTouchListener(ShareDealDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        // Returning false leaves the event unconsumed.
        return false;
    }
}
