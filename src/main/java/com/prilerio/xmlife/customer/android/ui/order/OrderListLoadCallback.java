/*
 * Presenter callback for loading the order list into OrderListFragment. A successful result is
 * cast to a list of DealInfo and passed to the fragment's onOrdersLoaded. API errors and server
 * errors both end with onLoadComplete.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.deal.DealInfo;

import java.util.List;

class OrderListLoadCallback extends ErrorAwarePresenter {
    final OrderListFragment fragment;

    OrderListLoadCallback(OrderListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onApiError(ApiException e) {
        fragment.onLoadComplete();
    }

    @Override
    public void onServerError(ServerException serverException) {
        // Server errors first run the base presenter's handling. API errors skip it and only end
        // the load.
        super.onServerError(serverException);
        fragment.onLoadComplete();
    }

    public void onOrdersLoaded(List<DealInfo> orders) {
        fragment.onOrdersLoaded(orders);
    }

    @Override
    public void onSuccess(Object o) {
        // Unchecked cast: the result is taken to be a list of DealInfo, and wrong element types
        // only fail later, when an element is used.
        onOrdersLoaded((List<DealInfo>) o);
    }
}
