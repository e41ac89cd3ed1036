/*
 * Handles the reply to a quantity update that carries no cart body. On success it only records the
 * new count for this one product, notifies the manager's listeners for that product and calls the
 * listener's no-argument onCartChanged; the per-shop item lists are left as they were. Any error
 * goes to the base presenter and then to the listener as a cart change carrying the message.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.dto.shop.Product;

class AddToCartSimpleCallback extends ErrorAwarePresenter {
    final ShoppingCartChangeListener listener;
    final int quantity;
    final Product shop;
    final ShoppingCartManager manager;

    AddToCartSimpleCallback(ShoppingCartManager manager, Context context, Product shop, int quantity, ShoppingCartChangeListener listener) {
        super(context);
        this.manager = manager;
        this.shop = shop;
        this.quantity = quantity;
        this.listener = listener;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (this.listener != null) {
            this.listener.onCartChanged(e.getMessage());
        }
    }

    public void onAdded(Void response) {
        AppLogger.logInfo("ShoppingCartManager", "addToCart not needReturn");
        // A quantity of zero or less removes the product from the manager's map, so a removal sent
        // this way clears the count.
        this.manager.setQuantity(this.shop.getPid(), this.quantity);
        this.manager.notifyShopChanged(this.shop);
        if (this.listener != null) {
            this.listener.onCartChanged();
        }
    }

    @Override
    public void onSuccess(Object result) {
        onAdded((Void) result);
    }
}
