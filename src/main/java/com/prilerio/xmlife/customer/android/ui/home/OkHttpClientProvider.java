/*
 * Dagger factory that supplies the parent component's OkHttpClient to the home graph, fetching it
 * again on each get().
 */
package com.prilerio.xmlife.customer.android.ui.home;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.AppComponent;
import com.squareup.okhttp.OkHttpClient;

class OkHttpClientProvider implements dagger.internal.Factory {
  final HomeComponent component;
  final HomeActivityComponentBuilder builder;
  private final AppComponent activityComponent;

  OkHttpClientProvider(HomeComponent component, HomeActivityComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // Read from the builder once, so the builder must be populated before this factory is created.
    this.activityComponent = this.builder.activityComponent;
    Class<Hack> hack = Hack.class;
  }

  public OkHttpClient get() {
    OkHttpClient provided = activityComponent.getHttpClient();
    // A null client is rejected here with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

}
