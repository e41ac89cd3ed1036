package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.dto.UserAuthInfo;

/**
 * provideUserId returns null when no auth info is stored, and this factory passes that null to
 * callers.
 */
public final class AppModule_ProvideUserIdFactory implements c.a.a_2 {
  private final AppModule module;
  private final f.a.a_2<com.b.a.a.f_2<UserAuthInfo>> userAuthProvider;

  public AppModule_ProvideUserIdFactory(AppModule module, f.a.a_2<com.b.a.a.f_2<UserAuthInfo>> userAuthProvider) {
    assert module != null;
    this.module = module;
    assert userAuthProvider != null;
    this.userAuthProvider = userAuthProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static c.a.a_2<String> create(AppModule module, f.a.a_2<com.b.a.a.f_2<UserAuthInfo>> userAuthProvider) {
    return new AppModule_ProvideUserIdFactory(module, userAuthProvider);
  }

  /**
   * No null check here, unlike most module factories. Callers must handle a null user id.
   */
  public String get() {
    String provided = module.provideUserId(userAuthProvider.b());
    return provided;
  }

  @Override
  public Object b() {
    return get();
  }
}
