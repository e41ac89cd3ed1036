/*
 * Handles a row click in a single-choice or plain dialog list by passing the row position as the
 * which argument to params.itemClickListener; it does not dismiss the dialog.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.view.View;
import android.widget.AdapterView;

class SingleChoiceItemClickListener implements AdapterView.OnItemClickListener {

    final AlertParams params;
    final AlertController controller;

    SingleChoiceItemClickListener(AlertParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No null check is needed here, because AlertParams installs this listener only when
        // itemClickListener is non-null.
        params.itemClickListener.onClick(controller.dialog, position);
    }
}
