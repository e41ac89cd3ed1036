/*
 * Factory that supplies an Integer from the AndroidComponent it took from the builder. Each get()
 * queries again and throws NullPointerException on null, so consumers can unbox the value without
 * a null check.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

class IntegerProvider implements Factory<Integer> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  IntegerProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // Copied once, so the builder's androidComponent has to be set before this provider is
    // created.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public Integer get() {
    Integer provided = androidComponent.getInteger();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
