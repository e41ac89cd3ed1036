/*
 * Presenter for the order check request sent by createOrder. On success it forwards the
 * DealOrderInfo to handleCartCheck, on API errors it shows a fixed error toast, and when the
 * request finishes it closes the loading dialog.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.DealOrderInfo;

class OrderCheckCallback extends ErrorAwarePresenter{

    final ShoppingCartFragment fragment;

    OrderCheckCallback(ShoppingCartFragment fragment, Context context){
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onApiError(ApiException e) {
        fragment.showCheckError();
    }

    public void onOrderChecked(DealOrderInfo orderInfo) {
        fragment.handleCartCheck(orderInfo);
    }

    @Override
    public void onSuccess(Object obj) {
        // The payload is cast to DealOrderInfo, so a payload of any other type throws
        // ClassCastException.
        onOrderChecked((DealOrderInfo) obj);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        fragment.dismissLoadingHelper();
    }
}
