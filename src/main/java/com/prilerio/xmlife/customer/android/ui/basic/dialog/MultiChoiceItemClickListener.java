/*
 * Handles a row click in a multi-choice dialog list. It copies the list's new checked state for
 * that row into params.checkedItems when that array exists, then reports the row and its state to
 * multiChoiceListener.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class MultiChoiceItemClickListener implements AdapterView.OnItemClickListener {

    final AlertParams params;
    final ListView listView;
    final AlertController controller;

    MultiChoiceItemClickListener(AlertParams params, ListView listView, AlertController controller) {
        this.params = params;
        this.listView = listView;
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (params.checkedItems != null) {
            params.checkedItems[position] = listView.isItemChecked(position);
        }
        // No null check is needed here, because AlertParams installs this listener only when
        // multiChoiceListener is non-null.
        params.multiChoiceListener.onClick(
                controller.dialog, position, listView.isItemChecked(position));
    }
}
