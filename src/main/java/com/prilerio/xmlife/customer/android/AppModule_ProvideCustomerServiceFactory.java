/*
 * Builds a CustomerAccessor around the stored Customer preference each time get is called, through
 * AppModule.provideCustomerService.
 */
package com.prilerio.xmlife.customer.android;

import com.f2prateek.rx.preferences.Preference;
import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.dto.customer.Customer;

public final class AppModule_ProvideCustomerServiceFactory implements Factory<CustomerAccessor> {
  private final AppModule module;
  private final Provider<Preference<Customer>> customerProvider;

  public AppModule_ProvideCustomerServiceFactory(AppModule module, Provider<Preference<Customer>> customerProvider) {
    assert module != null;
    this.module = module;
    assert customerProvider != null;
    this.customerProvider = customerProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<CustomerAccessor> create(AppModule module, Provider<Preference<Customer>> customerProvider) {
    return new AppModule_ProvideCustomerServiceFactory(module, customerProvider);
  }

  public CustomerAccessor get() {
    // The preference is taken from customerProvider at this moment, and
    // AppModule.provideCustomerService constructs a new accessor, so two gets give two distinct
    // CustomerAccessor objects.
    CustomerAccessor provided = module.provideCustomerService(customerProvider.get());
    // With AppModule's own method this cannot fire, since it returns a newly constructed object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
