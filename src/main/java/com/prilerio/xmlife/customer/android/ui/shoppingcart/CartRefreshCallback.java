/*
 * Handles the reply to the manager's per-shop check request. On success it rebuilds the manager's
 * per-shop item lists from the returned shop promotions and passes them to the listener.
 * Quantities are not rebuilt, and the manager's registered listeners are not notified. On error
 * the base presenter reports it and the listener's UI lock is released.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.List;

class CartRefreshCallback extends ErrorAwarePresenter {
    final ShoppingCartChangeListener listener;
    final ShoppingCartManager manager;

    CartRefreshCallback(ShoppingCartManager manager, Context context, ShoppingCartChangeListener listener) {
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
    }

    public void onCartLoaded(List<ShopPromotions> list) {
        this.manager.rebuildShopItems(list);
        if (this.listener != null) {
            this.listener.onCartChanged(list);
        }
    }

    @Override
    public void onSuccess(Object result) {
        onCartLoaded((List) result);
    }
}
