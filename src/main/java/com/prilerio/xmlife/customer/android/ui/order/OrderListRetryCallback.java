/*
 * Empty view listener for the order list. Its positive button opens the home screen through the
 * fragment instead of retrying, and the negative button does nothing.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyViewListener;

class OrderListRetryCallback implements EmptyViewListener {
    final OrderListFragment fragment;

    OrderListRetryCallback(OrderListFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onPositiveClick() {
        fragment.openHome();
    }

    @Override
    public void onNegativeClick() {

    }
}
