/*
 * Contract for a config value that save() refreshes and get() reads back.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

public interface ConfigSource<T> {
  void save();
  T get();
}
