/*
 * Factory that supplies the ContentResolver from the AndroidComponent it took from the builder.
 * Each get() queries again and turns a null result into a NullPointerException, so injected
 * resolvers are never null.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import android.content.ContentResolver;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

class ContentResolverProvider implements Factory<ContentResolver> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  ContentResolverProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // Copied once at construction, so the builder's androidComponent must be set before this
    // provider is created.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public ContentResolver get() {
    ContentResolver provided = androidComponent.getContentResolver();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
