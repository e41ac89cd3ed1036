package com.prilerio.xmlife.customer.android.ui.order.view;

/**
 * Told which day tab of the delivery-time dialog the user picked (0 is the first tab).
 */
public interface DeliverTimeCallback {

    void onDaySelected(DeliverTimeDialog dialog, int day);
}
