/*
 * Copies the slot picked in the delivery-time dialog into the order screen's own fields and shows
 * its time. It reads the dialog and writes OrderCreateActivity's package-visible state directly.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.DialogInterface;

import com.prilerio.xmlife.customer.android.utils.DateUtil;
import com.prilerio.xmlife.dto.deal.DealDeliverTime;

import java.util.Date;

/**
 * OK in the delivery-time dialog: the picked slot becomes the order's chosen time (type 2).
 */
class TimeDialogConfirmListener implements DialogInterface.OnClickListener {

    final OrderCreateActivity activity;

    TimeDialogConfirmListener(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DealDeliverTime slot = activity.timeDialog.getSelectedSlot();
        // With no slot selected, OK leaves the earlier delivery choice as it was.
        if (slot == null) {
            return;
        }
        activity.deliverTime = slot.getDeliverTime();
        activity.deliverType = 2;
        activity.hasSendTime = true;
        activity.otherHourCheckBox.setChecked(true);
        // Only hour and minute are shown, so the label does not tell which day the slot is on.
        activity.sendTimeText.setText(DateUtil.getFormatDateTime(new Date(slot.getDeliverTime()), "HH:mm"));
    }
}
