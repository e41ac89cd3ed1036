package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

/**
 * Each get returns a new AppComponent, already passed to provider.a, so no instance is shared.
 */
public final class AppComponentFactory implements c.a.a_2 {
  private final c.a_2<AppComponent> provider;

  public AppComponentFactory(c.a_2<AppComponent> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
    Class<Hack> hack = Hack.class;
  }

  public AppComponent get() {
    AppComponent instance = new AppComponent();
    provider.a(instance);
    return instance;
  }

  public static c.a.a_2<AppComponent> create(c.a_2<AppComponent> provider) {    
    return new AppComponentFactory(provider);
  }

  @Override
  public Object b() {
    return get();
  }
}
