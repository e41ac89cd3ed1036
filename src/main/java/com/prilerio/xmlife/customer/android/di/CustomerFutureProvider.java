/*
 * Dagger Factory for the Customer-typed Preference: each get() calls getCustomerProvider() on the
 * root AppComponent2 and returns the result unchanged unless it is null.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.dto.customer.Customer;

/**
 * Hands out appContext.getCustomerProvider() typed for Customer, and the bridge get() returns the same object
 * untyped.
 */
class CustomerFutureProvider implements Factory<Preference<Customer>> {
  /**
   * Resolved once from componentModule.rootComponent; changing that field after construction is
   * not seen here.
   */
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  CustomerFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public Preference<Customer> get() {
    Preference<Customer> provided = appContext.getCustomerProvider();
    // Null is rejected with a NullPointerException so consumers need no null check of their own.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
