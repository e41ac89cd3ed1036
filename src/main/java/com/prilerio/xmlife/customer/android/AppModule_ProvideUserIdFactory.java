/*
 * Reads the user id (UserAuthInfo.getUid) from the stored auth preference through
 * AppModule.provideUserId each time get runs.
 */
package com.prilerio.xmlife.customer.android;

import com.f2prateek.rx.preferences.Preference;
import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.dto.UserAuthInfo;

public final class AppModule_ProvideUserIdFactory implements Factory<String> {
  private final AppModule module;
  private final Provider<Preference<UserAuthInfo>> userAuthProvider;

  public AppModule_ProvideUserIdFactory(AppModule module, Provider<Preference<UserAuthInfo>> userAuthProvider) {
    assert module != null;
    this.module = module;
    assert userAuthProvider != null;
    this.userAuthProvider = userAuthProvider;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<String> create(AppModule module, Provider<Preference<UserAuthInfo>> userAuthProvider) {
    return new AppModule_ProvideUserIdFactory(module, userAuthProvider);
  }

  public String get() {
    // Returns null when no UserAuthInfo is stored, because unlike most factories here there is no
    // null check; the String is a snapshot taken at this call.
    String provided = module.provideUserId(userAuthProvider.get());
    return provided;
  }
}
