package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.di.UserSessionManager;

/**
 * ViewCallback is bound to the UserSessionManager instance. provideSessionHelper returns its
 * argument unchanged.
 */
public final class AppModule_ProvideSessionHelperFactory implements c.a.a_2 {
  private final AppModule module;
  private final f.a.a_2<UserSessionManager> helperProvider;

  public AppModule_ProvideSessionHelperFactory(AppModule module, f.a.a_2<UserSessionManager> helperProvider) {
    assert module != null;
    this.module = module;
    assert helperProvider != null;
    this.helperProvider = helperProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static c.a.a_2<com.prilerio.xmlife.customer.android.di.ViewCallback> create(AppModule module, f.a.a_2<UserSessionManager> helperProvider) {
    return new AppModule_ProvideSessionHelperFactory(module, helperProvider);
  }

  public com.prilerio.xmlife.customer.android.di.ViewCallback get() {
    // helperProvider.b() is read on every get, so the result follows that provider each time. A
    // null is rejected below.
    com.prilerio.xmlife.customer.android.di.ViewCallback provided = module.provideSessionHelper(helperProvider.b());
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
