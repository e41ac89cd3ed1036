/*
 * Factory that supplies the ConfigurationInfo from the AndroidComponent it took from the builder.
 * Each get() asks that component again and rejects a null result with NullPointerException, so
 * injected ConfigurationInfo values are never null.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.content.pm.ConfigurationInfo;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

class ConfigurationInfoProvider implements Factory<ConfigurationInfo> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  ConfigurationInfoProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // Copied once, so the builder's androidComponent must be set beforehand and later builder
    // changes are not picked up.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public ConfigurationInfo get() {
    ConfigurationInfo provided = androidComponent.getConfigurationInfo();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
