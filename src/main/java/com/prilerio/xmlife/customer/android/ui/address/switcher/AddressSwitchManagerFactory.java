/*
 * Dagger factory that builds a new AddressSwitchManager from six injected providers on each get
 * call; create is a static shortcut to the constructor. The providers are kept and resolved only
 * when a manager is built, not when the factory is made.
 */
package com.prilerio.xmlife.customer.android.ui.address.switcher;

import com.prilerio.xmlife.customer.android.database.cache.AddressManager;
import com.prilerio.xmlife.customer.android.database.cache.ShopCache;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.squareup.otto.Bus;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AddressSwitchManagerFactory implements Factory<AddressSwitchManager> {

    /**
     * Held as providers rather than values, so dependencies are looked up at each build and not
     * when the factory is created.
     */
    private final Provider<ViewCallback> userManagerProvider;
    private final Provider<LocationManager> locationManagerProvider;
    private final Provider<ShoppingCartManager> shoppingCartProvider;
    private final Provider<AddressManager> addressManagerProvider;
    private final Provider<ShopCache> shopCacheProvider;
    private final Provider<Bus> busProvider;

    public AddressSwitchManagerFactory(Provider<ViewCallback> userManagerProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<ShoppingCartManager> shoppingCartProvider,
            Provider<AddressManager> addressManagerProvider,
            Provider<ShopCache> shopCacheProvider,
            Provider<Bus> busProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and throws later, when createManager calls get on it.
        assert userManagerProvider != null;
        this.userManagerProvider = userManagerProvider;
        assert locationManagerProvider != null;
        this.locationManagerProvider = locationManagerProvider;
        assert shoppingCartProvider != null;
        this.shoppingCartProvider = shoppingCartProvider;
        assert addressManagerProvider != null;
        this.addressManagerProvider = addressManagerProvider;
        assert shopCacheProvider != null;
        this.shopCacheProvider = shopCacheProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
    }

    /**
     * Static entry point that returns the same factory the constructor builds, typed as the
     * Factory interface.
     */
    public static Factory<AddressSwitchManager> create(Provider<ViewCallback> userManagerProvider,
            Provider<LocationManager> locationManagerProvider,
            Provider<ShoppingCartManager> shoppingCartProvider,
            Provider<AddressManager> addressManagerProvider,
            Provider<ShopCache> shopCacheProvider,
            Provider<Bus> busProvider) {
        return new AddressSwitchManagerFactory(userManagerProvider, locationManagerProvider, shoppingCartProvider, addressManagerProvider, shopCacheProvider, busProvider);
    }

    /**
     * Calls each provider once per build, so a provider that creates new objects gives each
     * manager its own copies.
     */
    public AddressSwitchManager createManager() {
        // The argument order must match the constructor. The fourth provider supplies the
        // AddressManager and the fifth supplies the ShopCache, so swapping them changes which
        // object is treated as the address store.
        return new AddressSwitchManager(userManagerProvider.get(), locationManagerProvider.get(), shoppingCartProvider.get(), addressManagerProvider.get(), shopCacheProvider.get(), busProvider.get());
    }

    /**
     * Never caches: every call builds a new manager, so code that must share listeners or the
     * locating flag has to keep and reuse a single instance.
     */
    @Override
    public AddressSwitchManager get() {
        return createManager();
    }
}
