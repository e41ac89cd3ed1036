/*
 * Dagger factory that builds a new CustomerSyncManager on each get call. It pulls the application,
 * view callback, bus, customer preference, location manager and phone number from their providers
 * at that moment. The constructor only stores the six providers, so nothing is resolved until get
 * runs. The static create method builds the factory from the same arguments.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.app.Application;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.di.ViewCallback;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.dto.customer.Customer;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<CustomerSyncManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<ViewCallback> apiProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Preference<Customer>> customerPrefProvider;

  private final Provider<LocationManager> locationProvider;

  private final Provider<String> phoneNumberProvider;

  public LoginPresenterFactory(
      Provider<Application> applicationProvider,
      Provider<ViewCallback> apiProvider,
      Provider<Bus> busProvider,
      Provider<Preference<Customer>> customerPrefProvider,
      Provider<LocationManager> locationProvider, 
      Provider<String> phoneNumberProvider) {
    // These assert checks run only when Java assertions are enabled; otherwise a null provider
    // surfaces only when get calls it.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert customerPrefProvider != null;
    this.customerPrefProvider = customerPrefProvider;
    assert locationProvider != null;
    this.locationProvider = locationProvider;
    assert phoneNumberProvider != null;
    this.phoneNumberProvider = phoneNumberProvider;
  }

  /**
   * Argument order must match the CustomerSyncManager constructor. Providers are queried on every
   * call, so each manager may receive different values.
   */
  @Override public CustomerSyncManager get() {
    return new CustomerSyncManager(
        applicationProvider.get(), apiProvider.get(), busProvider.get(), customerPrefProvider.get(), locationProvider.get(), phoneNumberProvider.get());
  }

  public static Factory<CustomerSyncManager> create(
      Provider<Application> applicationProvider,
      Provider<ViewCallback> apiProvider,
      Provider<Bus> busProvider,
      Provider<Preference<Customer>> customerPrefProvider, 
      Provider<LocationManager> locationProvider, 
      Provider<String> phoneNumberProvider) {
    return new LoginPresenterFactory(
        applicationProvider, apiProvider, busProvider, customerPrefProvider, locationProvider, phoneNumberProvider);
  }
}
