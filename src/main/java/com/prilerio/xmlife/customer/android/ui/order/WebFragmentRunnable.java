/*
 * When run, builds an XMLifeWebFragment from the owning OrderListSearchCallback's fragment's
 * statistic URL and pushes it onto that same fragment.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import com.prilerio.xmlife.customer.android.ui.home.XMLifeWebFragment;

class WebFragmentRunnable implements Runnable {

    final OrderListSearchCallback owner;

    WebFragmentRunnable(OrderListSearchCallback orderListSearchCallback) {
        this.owner = orderListSearchCallback;
    }

    @Override
    public void run() {
        owner.fragment.pushFragment(XMLifeWebFragment.newInstance(this.owner.fragment.getStatisticUrl()));
    }
}
