package com.prilerio.xmlife.customer.android.ui.home;

import com.b.a.a.f_2;
import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.prilerio.xmlife.dto.customer.Customer;

/**
 * {@link HomeComponent} 依赖类
 *
 */
@SuppressWarnings("unchecked")
class CustomerProvider implements c.a.a_2 {
  private final AppComponent appComponent;
  final HomeComponent component;
  final HomeActivityComponentBuilder module;

  CustomerProvider(HomeComponent builder,
      HomeActivityComponentBuilder componentBuilder) {
    this.component = builder;
    this.module = componentBuilder;
    this.appComponent = this.module.activityComponent;
  }

  public f_2<Customer> getCustomerProvider() {
    f_2<Customer> customerProvider = appComponent.getCustomerProvider();
    if (customerProvider == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return customerProvider;
  }

  @Override
  public Object b() {
    return getCustomerProvider();
  }
}
