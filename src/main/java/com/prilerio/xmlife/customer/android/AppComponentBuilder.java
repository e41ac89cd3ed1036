/*
 * Collects the modules and the AndroidComponent needed to construct AppComponentImpl. Its setters
 * reject null and return the builder for chaining. build() requires rootModule and
 * androidComponent, fills in default preference and config modules when they are unset, and then
 * hands the builder itself to AppComponentImpl, whose providers read its fields.
 */
package com.prilerio.xmlife.customer.android;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;
import com.prilerio.xmlife.customer.android.preference.AppPreferenceModule;
import com.prilerio.xmlife.customer.android.prefs.config.ConfigModule;

public final class AppComponentBuilder {
  AppModule rootModule;

  AppPreferenceModule secondaryModule;

  ConfigModule tertiaryModule;

  AndroidComponent androidComponent;

  AppComponentBuilder() {
    Class<Hack> hack = Hack.class;
  }

  public AppComponentBuilder setAndroidComponent(AndroidComponent androidComponent) {
    if (androidComponent == null) {
      throw new NullPointerException("androidComponent");
    }
    this.androidComponent = androidComponent;
    return this;
  }

  public AppComponentBuilder setRootModule(AppModule rootModule) {
    if (rootModule == null) {
      throw new NullPointerException("rootModule");
    }
    this.rootModule = rootModule;
    return this;
  }

  /**
   * Returns a new {@code CustomerComponent} built from the arguments specified.
   */
  public AppComponent2 build() {
    // rootModule is checked before androidComponent, so when both are missing the exception names
    // rootModule.
    if (rootModule == null) {
      throw new IllegalStateException("rootModule must be set");
    }
    // This class has no setter for secondaryModule or tertiaryModule, so build() creates defaults
    // unless package code has assigned those fields directly.
    if (secondaryModule == null) {
      this.secondaryModule = new AppPreferenceModule();
    }
    if (tertiaryModule == null) {
      this.tertiaryModule = new ConfigModule();
    }
    if (androidComponent == null) {
      throw new IllegalStateException("androidComponent must be set");
    }
    return new AppComponentImpl(this);
  }
}
