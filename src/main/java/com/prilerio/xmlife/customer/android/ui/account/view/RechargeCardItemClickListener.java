/*
 * Opens the detail screen for the tapped card. The BatchInfo at the clicked position is read from
 * the list's adapter, and its describe() text is passed to the dialog.
 */
package com.prilerio.xmlife.customer.android.ui.account.view;

import android.view.View;
import android.widget.AdapterView;

import com.prilerio.xmlife.dto.payment.BatchInfo;

class RechargeCardItemClickListener implements AdapterView.OnItemClickListener {

    final RechargeCardDialog dialog;

    RechargeCardItemClickListener(RechargeCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes every adapter item is a BatchInfo, as setItems supplies.
        BatchInfo batch = (BatchInfo)parent.getAdapter().getItem(position);
        dialog.openPrivilegeCardInfo(batch.describe());
    }

}
