/*
 * Callbacks that ChooseTimeItemClickListener uses to report a picked delivery entry, or to show a
 * tip or an error instead.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeItem;

public interface ChooseTimeCallback {
  void onItemSelected(DeliveryTimeItem deliveryTime);
  void onTimeSelected(long time);
  void showTip(String message);
  void showError(String message);
}
