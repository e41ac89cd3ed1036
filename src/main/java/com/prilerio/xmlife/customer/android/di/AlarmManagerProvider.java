/*
 * Dagger Factory whose get() fetches the AlarmManager from the root AppComponent2 each time,
 * holding no instance of its own.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import android.app.AlarmManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;

/**
 * Hands out appContext.getAlarmManager(), and the bridge get() returns the same AlarmManager untyped.
 */
class AlarmManagerProvider implements Factory<AlarmManager> {
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  /**
   * componentModule must not be null, since its rootComponent is read here; a null rootComponent
   * only fails later, on get().
   */
  AlarmManagerProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public AlarmManager get() {
    AlarmManager provided = appContext.getAlarmManager();
    // Null is rejected here so injected consumers never see it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
