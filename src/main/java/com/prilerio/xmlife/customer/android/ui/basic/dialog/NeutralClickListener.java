/*
 * Handles a click on the neutral button. It calls the controller's neutralListener with
 * BUTTON_NEUTRAL when one is set, and then dismisses the dialog in every case.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.content.DialogInterface;
import android.view.View;

class NeutralClickListener implements View.OnClickListener {

    final AlertController controller;

    NeutralClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        if (controller.neutralListener != null) {
            controller.neutralListener.onClick(
                    controller.dialog, DialogInterface.BUTTON_NEUTRAL);
        }
        controller.dialog.dismiss();
    }
}
