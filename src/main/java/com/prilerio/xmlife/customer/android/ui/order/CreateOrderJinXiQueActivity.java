/*
 * Variant of the order creation screen with its own item layout, coupons turned off, every item
 * treated as priced and no item data loading; createIntent2 starts it with the checked order as
 * JSON and an address id.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliverySelection;
import com.prilerio.xmlife.dto.deal.DealOrderInfo;

import java.util.List;

public class CreateOrderJinXiQueActivity extends CreateOrderActivity {

    /**
     * The order info is sent as JSON under order_check. orderCheck must not be null because toJsonString
     * is called on it.
     */
    public static Intent createIntent2(Context context, DealOrderInfo orderCheck, String addressId) {
        Intent intent = new Intent(context, CreateOrderJinXiQueActivity.class);
        intent.putExtra("order_check", orderCheck.toJsonString());
        intent.putExtra("address_id", addressId);
        return intent;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.order_create_deal_item_jxq;
    }

    @Override
    protected boolean isCouponUsable() {
        return false;
    }

    @Override
    protected boolean allItemsPriced(List<DeliverySelection> lists) {
        return true;
    }

    @Override
    protected void loadItemData(DealOrderInfo orderCheck) {}
}
