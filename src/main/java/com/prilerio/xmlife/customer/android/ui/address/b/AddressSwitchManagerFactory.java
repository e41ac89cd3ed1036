package com.prilerio.xmlife.customer.android.ui.address.b;

import com.prilerio.xmlife.customer.android.database.cache.AddressManager;
import com.prilerio.xmlife.customer.android.database.cache.ShopCache;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.squareup.b.b_2;

/**
 * Builds a new AddressSwitchManager on every call, taking one value from each provider at that
 * moment.
 */
public final class AddressSwitchManagerFactory implements c.a.a_2 {

    private final f.a.a_2<ViewCallback> userManagerProvider;
    private final f.a.a_2<LocationManager> locationManagerProvider;
    private final f.a.a_2<ShoppingCartManager> shoppingCartProvider;
    private final f.a.a_2<AddressManager> dbHelperProvider;
    private final f.a.a_2<ShopCache> addressDaoProvider;
    private final f.a.a_2<b_2> busProvider;

    public AddressSwitchManagerFactory(f.a.a_2<ViewCallback> userManagerProvider,
            f.a.a_2<LocationManager> locationManagerProvider,
            f.a.a_2<ShoppingCartManager> shoppingCartProvider,
            f.a.a_2<AddressManager> dbHelperProvider,
            f.a.a_2<ShopCache> addressDaoProvider,
            f.a.a_2<b_2> busProvider) {
        // These checks run only when JVM assertions are enabled; otherwise null providers pass
        // silently.
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert shoppingCartProvider != null;
        this.shoppingCartProvider = shoppingCartProvider;
        assert dbHelperProvider != null;
        this.dbHelperProvider = dbHelperProvider;
        assert addressDaoProvider != null;
        this.addressDaoProvider = addressDaoProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    public static c.a.a_2<AddressSwitchManager> create(f.a.a_2<ViewCallback> userManagerProvider,
            f.a.a_2<LocationManager> locationManagerProvider,
            f.a.a_2<ShoppingCartManager> shoppingCartProvider,
            f.a.a_2<AddressManager> dbHelperProvider,
            f.a.a_2<ShopCache> addressDaoProvider,
            f.a.a_2<b_2> busProvider) {
        return new AddressSwitchManagerFactory(userManagerProvider, locationManagerProvider, shoppingCartProvider, dbHelperProvider, addressDaoProvider, busProvider);
    }

    public AddressSwitchManager createManager() {
        // The argument order must match the constructor. The fourth provider supplies the
        // AddressManager and the fifth supplies the ShopCache, whatever the field names suggest,
        // so swapping them changes which object is treated as the address store.
        return new AddressSwitchManager(userManagerProvider.b(), locationManagerProvider.b(), shoppingCartProvider.b(), dbHelperProvider.b(), addressDaoProvider.b(), busProvider.b());
    }

    @Override
    public Object b() {
        return createManager();
    }
}
