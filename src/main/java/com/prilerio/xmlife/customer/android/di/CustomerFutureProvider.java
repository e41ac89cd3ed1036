package com.prilerio.xmlife.customer.android.di;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.dto.customer.Customer;

/**
 * Hands out appContext.getCustomerProvider() typed for Customer, and b() returns the same object
 * untyped.
 */
class CustomerFutureProvider implements c.a.a_2 {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  CustomerFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once here, so get() never looks at componentModule again.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public f_2<Customer> get() {
    f_2<Customer> provided = appContext.getCustomerProvider();
    // A null result throws here instead of reaching the consumer.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override public Object b() {
    return get();
  }
}
