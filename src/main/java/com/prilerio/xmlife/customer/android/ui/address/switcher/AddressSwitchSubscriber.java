/*
 * Main-thread end of the address switch request: passes a loaded cart, an API error or a server
 * error back to the manager with the request's type, and releases the loading dialog when it
 * finishes.
 */
package com.prilerio.xmlife.customer.android.ui.address.switcher;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.cart.ShoppingCart;

class AddressSwitchSubscriber extends ErrorAwarePresenter {

    final AddressSwitchManager manager;
    final Context context;
    final int type;

    /**
     * viewContext goes to the base presenter and context goes to the manager; locateAndRequest
     * passes the same object for both.
     */
    AddressSwitchSubscriber(AddressSwitchManager manager, Context viewContext, Context context, int type) {
        super(viewContext);
        this.manager = manager;
        this.context = context;
        this.type = type;
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
        manager.onLocationStatus(type);
    }

    @Override
    public void onServerError(ServerException e) {
        super.onServerError(e);
        manager.switchAddress(context, type);
    }

    public void onCartLoaded(ShoppingCart shoppingCart) {
        manager.handleSwitchResult(context, shoppingCart, type);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is assumed to be a ShoppingCart; any other type throws ClassCastException.
        onCartLoaded((ShoppingCart) result);
    }

    @Override
    public void onFinish() {
        // Releases the loading dialog that locateAndRequest showed, and only when the context is a
        // BasicActivity.
        super.onFinish();
        if (context instanceof BasicActivity) {
            ((BasicActivity) context).releaseLoadingHelper();
        }
    }
}
