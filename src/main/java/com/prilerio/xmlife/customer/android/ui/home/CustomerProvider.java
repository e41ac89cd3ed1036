/*
 * Exposes the AppComponent's customer Preference to the home component through a raw Dagger
 * factory, so get() returns Object and callers cast it. The AppComponent is taken from the builder
 * at construction, and each get() call fetches the preference from it anew.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.prilerio.xmlife.dto.customer.Customer;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class CustomerProvider implements dagger.internal.Factory {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;

  CustomerProvider(HomeComponent component,
      HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = this.builder.activityComponent;
  }

  public Preference<Customer> getCustomerProvider() {
    Preference<Customer> customerProvider = appComponent.getCustomerProvider();
    // A null preference fails here rather than being injected.
    if (customerProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return customerProvider;
  }

  @Override
  public Object get() {
    return getCustomerProvider();
  }
}
