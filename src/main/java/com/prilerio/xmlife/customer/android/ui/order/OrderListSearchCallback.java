/*
 * Stores a fetched string as the fragment's customerId. When the string is non-empty, it also puts
 * a right title bar button labelled order_list_statistic that runs a WebFragmentRunnable.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class OrderListSearchCallback extends ErrorAwarePresenter {
    final OrderListFragment fragment;

    OrderListSearchCallback(OrderListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    public void onSearchChanged(String search) {
        // The id is stored even when it is null or empty, but the button is only set for a
        // non-empty value.
        fragment.customerId = search;

        if (!TextUtils.isEmpty(search)) {
            fragment.getTitleBar().setRightButton(R.string.order_list_statistic, new WebFragmentRunnable(this));
        }
    }

    @Override
    public void onSuccess(Object o) {
        onSearchChanged((String) o);
    }
}
