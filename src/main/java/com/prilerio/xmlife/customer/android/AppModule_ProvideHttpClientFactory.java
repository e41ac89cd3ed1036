/*
 * Returns an OkHttpClient from AppModule.provideHttpClient, which makes a new client with
 * 30-second connect and read timeouts on each call.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.squareup.okhttp.OkHttpClient;

public final class AppModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_ProvideHttpClientFactory(AppModule module) {
    assert module != null;
    this.module = module;
    // Nuwa hotfix hook.
    Class<Hack> hackClass = Hack.class;
  }

  public static Factory<OkHttpClient> create(AppModule module) {
    return new AppModule_ProvideHttpClientFactory(module);
  }

  public OkHttpClient get() {
    // Every get yields a distinct client object, so settings changed on one client do not affect
    // another.
    OkHttpClient provided = module.provideHttpClient();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
