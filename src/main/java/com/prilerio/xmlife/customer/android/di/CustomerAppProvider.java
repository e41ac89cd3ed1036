/*
 * Supplies the CustomerApp object held by the root component through Factory.get(); nothing is
 * stored here besides references captured in the constructor.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.CustomerApp;

class CustomerAppProvider implements Factory<CustomerApp> {
  CustomerAppProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    // rootComponent is read once here, so replacing it on the builder later does not affect this
    // provider.
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public CustomerApp getCustomerApp() {
    CustomerApp app = component.getApp();
    if (app == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return app;
  }

  @Override
  public CustomerApp get() {
    return getCustomerApp();
  }
}
