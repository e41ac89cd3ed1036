/*
 * Factory that supplies the ConnectivityManager from the AndroidComponent it took from the
 * builder. Each get() queries the component again and throws NullPointerException on a null
 * answer, so consumers always get a manager instance.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.net.ConnectivityManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

class ConnectivityManagerProvider implements Factory<ConnectivityManager> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  ConnectivityManagerProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // Copied once, so the builder must hold its androidComponent before construction and later
    // setter calls do not reach this provider.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public ConnectivityManager get() {
    ConnectivityManager provided = androidComponent.getConnectivityManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
