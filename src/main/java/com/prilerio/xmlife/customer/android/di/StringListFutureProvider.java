package com.prilerio.xmlife.customer.android.di;

import cn.jiajixin.nuwa.Hack;

import com.b.a.a.f_2;
import com.prilerio.xmlife.customer.android.AppComponent2;

import java.util.List;

/**
 * Hands out appContext.getAddressListProvider() as an f_2 of a string list, and b() returns the
 * same object.
 */
class StringListFutureProvider implements c.a.a_2 {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  StringListFutureProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    // Read once here, so get() never looks at componentModule again.
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public f_2<List<String>> get() {
    f_2<List<String>> provided = appContext.getAddressListProvider();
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
