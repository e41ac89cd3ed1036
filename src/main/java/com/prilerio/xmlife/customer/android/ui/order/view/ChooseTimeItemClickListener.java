/*
 * Decides what a tap on a delivery-time row does. Dividers, and every tap while the dialog has no
 * callback, are ignored. An unavailable time shows a tip, and a time past the dialog's cutoff
 * shows an error instead of being chosen.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeItem;

class ChooseTimeItemClickListener implements AdapterView.OnItemClickListener {
  final ChooseTimeDialog dialog;

  ChooseTimeItemClickListener(ChooseTimeDialog dialog) {
    this.dialog = dialog;
    Class<Hack> hack = Hack.class;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    if (dialog.callback != null) {
      DeliveryTimeItem item = (DeliveryTimeItem) parent.getAdapter().getItem(position);
      if (!item.isDivider()) {
        if(!item.getTime().isAvailable()){
          dialog.callback.showTip(dialog.context.getString(R.string.order_create_tip_alert));
          return;
        }
        // A cutoffTime of zero or less means there is no limit. With cutoffTime 1000, a slot
        // delivering at 1000 is accepted and one at 1001 is rejected. The dialog is dismissed
        // before onItemSelected runs.
        if(dialog.cutoffTime>0){
          if(item.getTime().getDeliverTime()>dialog.cutoffTime){
            dialog.callback.showError(dialog.context.getString(R.string.order_create_tip_promotion_end));
            return;
          }else{
            dialog.dismiss();
            dialog.callback.onItemSelected(item);
          }
        }else{
          dialog.dismiss();
          dialog.callback.onItemSelected(item);
        }

      }
    }
  }
}
