package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.address.Address;

class ShopsUpdateCallback implements rx.functions.Action1<Address[]> {
    final HomeActivity activity;

    ShopsUpdateCallback(HomeActivity activity) {
        super();
        this.activity = activity;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void call(Address[] addresses) {
        // Hands the received array unchanged to the address store; nothing here filters or copies
        // it.
        this.activity.getServices().getAddressManager().replaceAll(addresses);
    }
}
