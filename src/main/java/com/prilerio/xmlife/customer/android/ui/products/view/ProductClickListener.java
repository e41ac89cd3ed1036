package com.prilerio.xmlife.customer.android.ui.products.view;

import android.os.Message;
import android.view.View;

import com.prilerio.xmlife.dto.shop.Product;

/**
 * Sends message 131072 with the tapped product to the row's handler; NearbyCustomerBuyFragment
 * handles it.
 */
class ProductClickListener implements View.OnClickListener {
    final NearbyCustomerBuyItem item;
    final Product product;

    ProductClickListener(NearbyCustomerBuyItem item, Product product) {
        this.item = item;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        item.sendMessage(Message.obtain(null, 131072, product));
    }
}
