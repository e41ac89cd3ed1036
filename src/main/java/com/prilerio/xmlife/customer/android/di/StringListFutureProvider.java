package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.xmlife.customer.android.AppComponent2;

import java.util.List;

/**
 * Hands out appContext.getReadNotificationIdsProvider() as an Preference of a string list, and the bridge get() returns the
 * same object.
 */
class StringListFutureProvider implements Factory<Preference<List<String>>> {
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

  public Preference<List<String>> get() {
    Preference<List<String>> provided = appContext.getReadNotificationIdsProvider();
    // A null result throws here, so consumers never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
