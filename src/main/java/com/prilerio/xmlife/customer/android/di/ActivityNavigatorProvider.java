/*
 * Dagger Factory that supplies the ErrorHandler by asking the root AppComponent2 on every get()
 * call; nothing is built or cached here.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.AppComponent2;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorHandler;

/**
 * Hands out appContext.errorHandler(), never null.
 */
class ActivityNavigatorProvider implements Factory<ErrorHandler> {
  /**
   * Captured once from componentModule.rootComponent at construction; reassigning that field later
   * does not affect this provider.
   */
  private final AppComponent2 appContext;

  final ComponentBuilder componentModule;

  final AppComponentImpl appComponent;

  ActivityNavigatorProvider(AppComponentImpl appComponent, ComponentBuilder componentModule) {
    this.appComponent = appComponent;
    this.componentModule = componentModule;
    this.appContext = componentModule.rootComponent;
    // Nuwa hotfix: reference the hack class
    Class<Hack> hackClass = Hack.class;
  }

  public ErrorHandler get() {
    ErrorHandler provided = appContext.errorHandler();
    // Turns a null from the component into an immediate failure with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
