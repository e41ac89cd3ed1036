/*
 * Builds a NotificationManager for Dagger from four providers. create only stores the providers
 * and resolves none of them. Each get call asks every provider for a value and passes the four
 * results to a new NotificationManager, so this factory never caches or reuses a manager.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.service.ProfileService;
import com.squareup.otto.Bus;

import java.util.List;
import java.util.Map;
import java.util.Set;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NotificationManager from the providers' current values on each get.
 */
public final class NotificationFactory implements Factory<NotificationManager> {
    /**
     * The providers are held unresolved, so each get sees whatever the providers return at that
     * moment. The two Preference providers have different value types, a map of string sets here
     * and a list of strings below, so the compiler catches them being swapped.
     */
    private final Provider<Preference<Map<String, Set<String>>>> shownStoreProvider;
    private final Provider<Bus> busProvider;
    private final Provider<Preference<List<String>>> idStoreProvider;
    private final Provider<ProfileService> profileServiceProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private NotificationFactory(Provider<Preference<Map<String, Set<String>>>> shownStoreProvider,
            Provider<Bus> busProvider, Provider<Preference<List<String>>> idStoreProvider,
            Provider<ProfileService> profileServiceProvider) {
        this.shownStoreProvider = shownStoreProvider;
        this.busProvider = busProvider;
        this.idStoreProvider = idStoreProvider;
        this.profileServiceProvider = profileServiceProvider;
    }

    public static Factory<NotificationManager> create(
            Provider<Preference<Map<String, Set<String>>>> shownStoreProvider, Provider<Bus> busProvider,
            Provider<Preference<List<String>>> idStoreProvider, Provider<ProfileService> profileServiceProvider) {
        return new NotificationFactory(shownStoreProvider, busProvider, idStoreProvider, profileServiceProvider);
    }

    @Override
    public NotificationManager get() {
        // The arguments follow the NotificationManager constructor's order: the shown-store
        // preference, the bus, the id-store preference and the profile service.
        return new NotificationManager(shownStoreProvider.get(), busProvider.get(), idStoreProvider.get(),
                profileServiceProvider.get());
    }
}
