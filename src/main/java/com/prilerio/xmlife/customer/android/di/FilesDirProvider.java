/*
 * Passes the root component's files directory to injection sites through Factory.get(); the
 * directory is fetched anew from the root component on each call.
 */
package com.prilerio.xmlife.customer.android.di;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import java.io.File;

class FilesDirProvider implements Factory<File> {
  FilesDirProvider(final AppComponentImpl parent, final ComponentBuilder module) {
    this.parent = parent;
    this.module = module;
    this.component = module.rootComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final ComponentBuilder module;

  final AppComponentImpl parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  public File getFilesDir() {
    File file = component.getFilesDir();
    // A null directory aborts injection here with a NullPointerException instead of being handed
    // on.
    if (file == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return file;
  }

  @Override
  public File get() {
    return getFilesDir();
  }
}
