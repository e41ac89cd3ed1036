package com.prilerio.xmlife.customer.android.di;

import com.f2prateek.rx.preferences.Preference;

import android.content.SharedPreferences;

import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.customer.android.database.cache.AddressManager;
import com.prilerio.xmlife.customer.android.database.cache.MessageRepository;
import com.prilerio.xmlife.customer.android.database.cache.SearchHistoryRepository;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressSwitchManager;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;

import java.util.List;

/**
 * Adds preferences, per-user data, repositories and the address and cart managers to
 * AppComponent2. AppComponentImpl supplies each one from a provider field.
 */
public interface AppComponent extends AppComponent2 {

    SharedPreferences getPreferences();

    UserDataHolder getUserDataHolder();

    /**
     * Returns an AddressManager. In AppComponentImpl it is built from the same user DAO session
     * as the message and search history repositories.
     */
    AddressManager getAddressDao();

    MessageRepository getMessageRepository();

    SearchHistoryRepository getSearchHistoryRepository();

    AddressSwitchManager getAddressSwitchManager();

    ShoppingCartManager getShoppingCartManager();

    /**
     * The same address store as getAddressDao.
     */
    AddressManager getAddressManager();

    /**
     * In AppComponentImpl this comes from a cache that is itself built on the shared preferences.
     */
    Preference<List<Long>> getShareDealIds();
}
