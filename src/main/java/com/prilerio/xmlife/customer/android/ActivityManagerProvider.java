/*
 * Factory that supplies the ActivityManager exposed by the AndroidComponent it took from the
 * builder. Each get() asks that component again and throws NullPointerException rather than
 * handing back null, so injected fields of this type are never null.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.app.ActivityManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

class ActivityManagerProvider implements Factory<ActivityManager> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  ActivityManagerProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // The reference is copied once, so the builder's androidComponent must already be set, and a
    // later setter call on the builder does not reach this provider.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public ActivityManager get() {
    ActivityManager provided = androidComponent.getActivityManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
