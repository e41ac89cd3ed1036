/*
 * Deferred task that selects the stored shop on the top home pager fragment and then opens product
 * search for that shop with the stored extra string.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

class ShopRunnable implements Runnable {
    final HomeActivity activity;
    final String shopId;
    final String extra;

    ShopRunnable(HomeActivity activity, String shopId, String extra) {
        super();
        this.activity = activity;
        this.shopId = shopId;
        this.extra = extra;
        Class<Hack> hack = Hack.class;
    }

    /**
     * The cast throws ClassCastException if the top fragment is not a HomePagerFragment, and then
     * the search never opens.
     */
    @Override
    public void run() {
        ((HomePagerFragment) this.activity.getTopHomeFragment()).selectShopById(this.shopId);
        this.activity.getTopHomeFragment().openProductSearch(this.shopId, this.extra);
    }
}
