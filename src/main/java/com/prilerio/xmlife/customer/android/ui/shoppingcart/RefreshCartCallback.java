/*
 * Handles the reply to the manager's select-all request. Success rebuilds both the per-shop item
 * lists and the quantity map from the returned shops. It then notifies the manager's registered
 * listeners with a null product id, meaning the whole cart changed, and passes the list to the
 * request's listener. Errors release the listener's UI lock and show the message as a short toast.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;
import android.widget.Toast;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.List;

class RefreshCartCallback extends ErrorAwarePresenter {
    final ShoppingCartChangeListener listener;
    final ShoppingCartManager manager;

    RefreshCartCallback(ShoppingCartManager manager, Context context, ShoppingCartChangeListener listener) {
        super(context);
        this.manager = manager;
        this.listener = listener;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (this.listener != null) {
            this.listener.unlockUi();
        }
        // Duration 0 is Toast.LENGTH_SHORT, and the toast is shown even when no listener was
        // given.
        Toast.makeText(this.manager.context, e.getMessage(), 0).show();
    }

    public void onCartLoaded(List<ShopPromotions> list) {
        this.manager.rebuildShopItems(list);
        this.manager.rebuildQuantities(list);
        this.manager.notifyCartChanged();
        if (this.listener != null) {
            this.listener.onCartChanged(list);
        }
    }

    @Override
    public void onSuccess(Object result) {
        onCartLoaded((List) result);
    }
}
