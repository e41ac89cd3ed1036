/*
 * Deferred task that has the top home fragment select the shop named by the intent's extra_shop_id
 * string.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.Intent;

import cn.jiajixin.nuwa.Hack;

class ShopIdRunnable implements Runnable {
    final HomeActivity activity;
    final Intent intent;

    ShopIdRunnable(HomeActivity activity, Intent intent) {
        super();
        this.activity = activity;
        this.intent = intent;
        Class<Hack> hack = Hack.class;
    }

    /**
     * Throws ClassCastException if the top fragment is not a HomePagerFragment, and passes null
     * when the extra is missing.
     */
    @Override
    public void run() {
        ((HomePagerFragment) this.activity.getTopHomeFragment()).selectShopById(this.intent.getStringExtra("extra_shop_id"));
    }
}
