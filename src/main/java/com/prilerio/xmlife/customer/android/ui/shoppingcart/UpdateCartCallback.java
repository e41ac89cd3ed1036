/*
 * Handles the reply to the manager's full cart fetch, which is a CartPriceInfo. Success rebuilds
 * the per-shop item lists and the quantity map from its shop price groups, notifies the manager's
 * listeners of a whole-cart change, and hands the groups to the request's listener. It then shows
 * the response's toast text. Errors release the listener's UI lock and toast the error message.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;
import android.widget.Toast;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.dto.cart.CartPriceInfo;

class UpdateCartCallback extends ErrorAwarePresenter {
    final ShoppingCartChangeListener listener;
    final ShoppingCartManager manager;

    UpdateCartCallback(ShoppingCartManager manager, Context context, ShoppingCartChangeListener listener) {
        super(context);
        this.manager = manager;
        this.listener = listener;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    public void onCartUpdated(CartPriceInfo response) {
        // Items and quantities are rebuilt before anyone is notified, so listeners that read the
        // manager see the fetched cart.
        this.manager.rebuildShopItems(response.getShopPriceGroups());
        this.manager.rebuildQuantities(response.getShopPriceGroups());
        this.manager.notifyCartChanged();
        if (this.listener != null) {
            this.listener.onCartChanged(response.getShopPriceGroups());
        }
        Toast.makeText(this.manager.context, response.getToast(), 0).show();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (this.listener != null) {
            this.listener.unlockUi();
        }
        Toast.makeText(this.manager.context, e.getMessage(), 0).show();
    }

    @Override
    public void onSuccess(Object result) {
        onCartUpdated((CartPriceInfo) result);
    }
}
