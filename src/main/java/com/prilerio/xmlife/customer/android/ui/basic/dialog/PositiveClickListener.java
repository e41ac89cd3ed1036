/*
 * Handles a click on the positive button. It calls the controller's positiveListener with
 * BUTTON_POSITIVE when one is set, and then dismisses the dialog in every case.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {

    final AlertController controller;

    PositiveClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.positiveListener != null) {
            controller.positiveListener.onClick(
                    controller.dialog, DialogInterface.BUTTON_POSITIVE);
        }
        controller.dialog.dismiss();
    }
}
