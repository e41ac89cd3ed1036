/*
 * A Runnable that, when run, hands the stored DealOrderInfo to the fragment's handleCartCheck, so
 * the check can be deferred to whatever runs it later.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.deal.DealOrderInfo;

class CartRefreshTask implements Runnable {
    final ShoppingCartFragment fragment;
    final DealOrderInfo request;

    CartRefreshTask(ShoppingCartFragment fragment, DealOrderInfo request) {
        this.fragment = fragment;
        this.request = request;
        // Referenced for Nuwa hotfix patching
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        this.fragment.handleCartCheck(this.request);
    }
}
