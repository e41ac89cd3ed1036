/*
 * Handles a click on the negative button. It calls the controller's negativeListener with
 * BUTTON_NEGATIVE when one is set, and then dismisses the dialog in every case.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {

    final AlertController controller;

    NegativeClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.negativeListener != null) {
            controller.negativeListener.onClick(
                    controller.dialog, DialogInterface.BUTTON_NEGATIVE);
        }
        controller.dialog.dismiss();
    }
}
