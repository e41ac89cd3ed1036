/*
 * Factory that supplies the files directory File from the AndroidComponent it took from the
 * builder. Each get() queries again and throws NullPointerException rather than returning null, so
 * consumers always get a File.
 */
package com.prilerio.xmlife.customer.android;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.service.AndroidComponent;

import java.io.File;

class FilesDirProvider implements Factory<File> {
  
  private final AndroidComponent androidComponent;
  
  final AppComponentImpl component;
  
  final AppComponentBuilder builder;
  
  FilesDirProvider(AppComponentImpl component, AppComponentBuilder builder) {
  	  this.component = component;
  	  this.builder = builder;
    // Copied once, so the builder's androidComponent must be set before this provider is
    // constructed.
    this.androidComponent = builder.androidComponent;
    Class<Hack> hack = Hack.class;
  }
  
  public File get() {
    File provided = androidComponent.getFilesDir();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return provided;
  }
}
