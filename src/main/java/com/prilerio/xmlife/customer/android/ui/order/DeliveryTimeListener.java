/*
 * Connects the delivery-time chooser's callbacks to the create-order screen. A confirmed time goes
 * back to the calling screen as an activity result and the screen closes. Picking a list row
 * instead updates the service fee from that slot's hourly extra fee, updates the current selection
 * and logs the choice for analytics. Tips and errors are both shown as toasts.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.content.Intent;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeItem;
import com.prilerio.xmlife.customer.android.ui.order.view.ChooseTimeCallback;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.dto.shop.Shop;

class DeliveryTimeListener implements ChooseTimeCallback {
    final Shop shop;
    final CreateOrderActivity activity;

    DeliveryTimeListener(CreateOrderActivity activity, Shop shop) {
        this.activity = activity;
        this.shop = shop;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onTimeSelected(long time) {
        Intent data = new Intent();
        data.putExtra("extra_return_delivery_time", time);
        // The result is set before finish so the caller gets RESULT_OK with the time under
        // extra_return_delivery_time.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    @Override
    public void onItemSelected(DeliveryTimeItem item) {
        long time = item.getTime().getDeliverTime();
        // A disabled row still counts as selectable whenever activity.isInTimeRange(shop) returns
        // false.
        boolean selectable = item.isEnabled() || !activity.isInTimeRange(shop);
        // The slot's hourly extra fee, or 0, sets the service fee.
        int extraFee = activity.chooseTimeDialog.getExtraFee(item.getTime());
        activity.onServiceFeeChanged(extraFee);
        activity.updateCurrentItem(time, selectable);
        // Analytics are recorded after the fee and the selection are updated.
        ShoppingStatsUtils.chooseDeliveryTime(activity, "");
    }

    @Override
    public void showTip(String message) {
        activity.showToast(message);
    }

    @Override
    public void showError(String message) {
        activity.showToast(message);
    }
}
