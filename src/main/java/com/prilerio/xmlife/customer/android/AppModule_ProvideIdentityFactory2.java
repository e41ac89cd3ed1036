package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.SessionHolder;

/**
 * Each get returns a new SessionHolder from provideSessionHelperImpl. State set on one holder is
 * not seen by another.
 */
public final class AppModule_ProvideIdentityFactory2 implements c.a.a_2 {
  private final AppModule module;

  public AppModule_ProvideIdentityFactory2(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static c.a.a_2<SessionHolder> create(AppModule module) {
    return new AppModule_ProvideIdentityFactory2(module);
  }

  public SessionHolder get() {
    SessionHolder provided = module.provideSessionHelperImpl();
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
