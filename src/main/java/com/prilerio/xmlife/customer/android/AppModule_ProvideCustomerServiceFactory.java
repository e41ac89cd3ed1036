package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.preference.CustomerAccessor;
import com.prilerio.xmlife.dto.customer.Customer;

/**
 * Each get wraps the customer value in a new CustomerAccessor. The value is read from
 * customerProvider at that moment, not once.
 */
public final class AppModule_ProvideCustomerServiceFactory implements c.a.a_2 {
  private final AppModule module;
  private final f.a.a_2<com.b.a.a.f_2<Customer>> customerProvider;

  public AppModule_ProvideCustomerServiceFactory(AppModule module, f.a.a_2<com.b.a.a.f_2<Customer>> customerProvider) {
    assert module != null;
    this.module = module;
    assert customerProvider != null;
    this.customerProvider = customerProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static c.a.a_2<CustomerAccessor> create(AppModule module, f.a.a_2<com.b.a.a.f_2<Customer>> customerProvider) {
    return new AppModule_ProvideCustomerServiceFactory(module, customerProvider);
  }

  public CustomerAccessor get() {
    CustomerAccessor provided = module.provideCustomerService(customerProvider.b());
    // provideCustomerService always returns a new object, so this throws only if that method
    // changes.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  @Override
  public Object b() {
    return get();
  }
}
