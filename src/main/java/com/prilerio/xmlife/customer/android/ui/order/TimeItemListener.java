package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.ui.order.view.DeliverTimeCallback;
import com.prilerio.xmlife.customer.android.ui.order.view.DeliverTimeDialog;
import com.prilerio.xmlife.dto.deal.DealDeliverTime;

/**
 * Switches the delivery-time dialog to the picked day's slots. The first tab is today only when
 * today has slots; otherwise the only tab is tomorrow.
 */
class TimeItemListener implements DeliverTimeCallback {

    final OrderCreateActivity activity;

    TimeItemListener(OrderCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDaySelected(DeliverTimeDialog dialog, int day) {
        DealDeliverTime[] today = activity.todayDeliverTimes;
        boolean hasToday = today != null && today.length > 0;
        dialog.setTimeSlots(day == 0 && hasToday ? today : activity.tomorrowDeliverTimes);
    }
}
