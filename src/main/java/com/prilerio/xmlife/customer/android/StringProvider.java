/*
 * Factory that supplies a String from the AndroidComponent it took from the builder. Each get()
 * queries again and throws NullPointerException instead of returning null, so injected strings are
 * never null.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

class StringProvider implements Factory<String> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  StringProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // Copied once, so the builder's androidComponent must be set before this provider is
    // constructed.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public String get() {
    String provided = androidComponent.getString();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
