package com.prilerio.xmlife.customer.android.di;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out appContext.getUserIdProvider() as an f_2<String>, and b() is the untyped form.
 */
class SessionIdFutureProvider implements c.a.a_2 {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  SessionIdFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once here, so get() never rereads componentModule.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public f_2<String> get() {
    f_2<String> provided = appContext.getUserIdProvider();
    // A null result throws here, so consumers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }

  @Override public Object b() {
    return get();
  }
}
