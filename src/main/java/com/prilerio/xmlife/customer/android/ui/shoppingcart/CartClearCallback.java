/*
 * Handles the reply to the manager's location update. Success leaves the manager's maps untouched
 * and only calls the listener's no-argument onCartChanged. Errors go to the base presenter and
 * then to the listener as a cart change carrying the message.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.listener.ShoppingCartChangeListener;

class CartClearCallback extends ErrorAwarePresenter {
    final ShoppingCartChangeListener listener;
    final ShoppingCartManager manager;

    CartClearCallback(ShoppingCartManager manager, Context context, ShoppingCartChangeListener listener) {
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
            this.listener.onCartChanged(e.getMessage());
        }
    }

    /**
     * The Void response carries nothing, so nothing is read from it.
     */
    public void onCleared(Void response) {
        if (this.listener != null) {
            this.listener.onCartChanged();
        }
    }

    @Override
    public void onSuccess(Object result) {
        onCleared((Void) result);
    }
}
