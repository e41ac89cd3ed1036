/*
 * Rx error action in the address switch request: a failed request clears the manager's shop cache
 * unless the request type is 4.
 */
package com.prilerio.xmlife.customer.android.ui.address.switcher;

class AddressSwitchErrorHandler implements rx.functions.Action1<Throwable> {

    final AddressSwitchManager manager;
    final int type;

    AddressSwitchErrorHandler(AddressSwitchManager manager, int type) {
        this.manager = manager;
        this.type = type;
    }

    @Override
    public void call(Throwable throwable) {
        if (type != 4) {
            manager.shopCache.clear();
        }
    }
}
