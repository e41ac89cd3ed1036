/*
 * Handles the server reply to a quantity update that returns the whole cart. On success it
 * rebuilds the manager's per-shop item lists from the returned shop promotions and records the new
 * count for this one product. It then tells the manager's registered listeners that this product
 * changed and passes the list to the request's listener. API errors with code 202 go to
 * onCartError, while other API errors and server errors reach onCartChanged with the error
 * message.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.List;

class AddToCartCallback extends ErrorAwarePresenter {
    final ShoppingCartChangeListener listener;
    final int quantity;
    final Product shop;
    final ShoppingCartManager manager;

    AddToCartCallback(ShoppingCartManager manager, Context context, Product shop, int quantity, ShoppingCartChangeListener listener) {
        super(context);
        this.manager = manager;
        this.shop = shop;
        this.quantity = quantity;
        this.listener = listener;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onApiError(ApiException e) {
        // The base presenter handles the error first, and the listener is told afterwards only if
        // one was given.
        super.onApiError(e);
        // Code 202 is reported as a cart error; every other API code is reported as a plain cart
        // change carrying the message.
        if (e.getCode() == 202) {
            if (this.listener != null) {
                this.listener.onCartError(e.getMessage());
            }
        } else if (this.listener != null) {
            this.listener.onCartChanged(e.getMessage());
        }
    }

    @Override
    public void onServerError(ServerException e) {
        super.onServerError(e);
        if (this.listener != null) {
            this.listener.onCartChanged(e.getMessage());
        }
    }

    public void onAdded(List<ShopPromotions> list) {
        AppLogger.logInfo("ShoppingCartManager", "addToCart needReturn");
        // Shop items are rebuilt before the quantity is set and listeners are notified, so
        // anything that reads the manager during the notification sees the new cart. The counts of
        // other products are not rebuilt here.
        this.manager.rebuildShopItems(list);
        this.manager.setQuantity(this.shop.getPid(), this.quantity);
        this.manager.notifyShopChanged(this.shop);
        if (this.listener != null) {
            this.listener.onCartChanged(list);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // result must be the List of ShopPromotions; the raw cast is unchecked.
        onAdded((List) result);
    }
}
