/*
 * Passes the loaded MessageInfo to OrderListFragment.showWeatherDialog. Errors fall to
 * ErrorAwarePresenter's default handling, since only onSuccess is overridden.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.message.MessageInfo;

class OrderListCallback extends ErrorAwarePresenter<MessageInfo> {

    final OrderListFragment fragment;

    OrderListCallback(OrderListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(MessageInfo result) {
        fragment.showWeatherDialog(result);
    }
}
