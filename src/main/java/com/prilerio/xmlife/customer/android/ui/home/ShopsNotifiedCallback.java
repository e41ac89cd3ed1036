/*
 * Rx action that ignores the emitted addresses and asks the home activity to request the device
 * location on each emission.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.address.Address;

class ShopsNotifiedCallback implements rx.functions.Action1<Address[]> {
    final HomeActivity activity;

    ShopsNotifiedCallback(HomeActivity activity) {
        super();
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void call(Address[] addresses) {
        this.activity.requestLocation();
    }
}
