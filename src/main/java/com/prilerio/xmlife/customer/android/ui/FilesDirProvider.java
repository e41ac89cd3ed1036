package com.prilerio.xmlife.customer.android.ui;

import dagger.internal.Factory;

import cn.jiajixin.nuwa.Hack;

import java.io.File;

/**
 * Hands out the component's files directory File, never null.
 */
class FilesDirProvider implements Factory<File> {
  FilesDirProvider(final UiComponent parent, final UiModule module) {
    this.parent = parent;
    this.module = module;
    this.component = module.appComponent;
    // Reference to the Nuwa Hack class
    Class<Hack> hackClass = Hack.class;
  }

  final UiModule module;

  final UiComponent parent;

  private final com.prilerio.xmlife.customer.android.AppComponent2 component;

  /**
   * A null File throws NullPointerException instead of being returned.
   */
  public File getFilesDir() {
    File file = component.getFilesDir();
    if (file == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return file;
  }

  /**
   * Gives the same value as getFilesDir, so the null check applies.
   */
  @Override
  public File get() {
    return getFilesDir();
  }
}
