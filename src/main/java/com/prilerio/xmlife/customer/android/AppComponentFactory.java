/*
 * Factory that creates a new AppComponent on every get() and fills its fields through the supplied
 * MembersInjector before returning it, so callers never see an uninjected instance.
 */
package com.prilerio.xmlife.customer.android;

import dagger.MembersInjector;
import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

public final class AppComponentFactory implements Factory<AppComponent> {
  private final MembersInjector<AppComponent> provider;

  public AppComponentFactory(MembersInjector<AppComponent> provider) {
    // The assert runs only when assertions are enabled; otherwise a null provider is stored and
    // the failure surfaces later, in get().
    assert provider != null;
    this.provider = provider;
    Class<Hack> hack = Hack.class;
  }

  public AppComponent get() {
    AppComponent instance = new AppComponent();
    provider.injectMembers(instance);
    return instance;
  }

  public static Factory<AppComponent> create(MembersInjector<AppComponent> provider) {    
    return new AppComponentFactory(provider);
  }
}
