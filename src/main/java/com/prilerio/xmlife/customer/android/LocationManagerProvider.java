/*
 * Factory that supplies the LocationManager from the AndroidComponent it took from the builder.
 * Each get() asks the component again and turns a null result into a NullPointerException, so
 * consumers always receive a manager.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.location.LocationManager;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

class LocationManagerProvider implements Factory<LocationManager> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  LocationManagerProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // Copied once at construction, so the builder must hold its androidComponent first; later
    // builder changes do not reach this provider.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public LocationManager get() {
    LocationManager provided = androidComponent.getLocationManager();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
