/*
 * Supplies the slogan ConfigSource by fetching the store, BaseLogger and Resources from their
 * providers on every get() and passing them to ConfigModule.provideSloganSource. Resources is
 * needed only for the default slogan string. Because nothing is cached, each get() builds a fresh
 * loader.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.res.Resources;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.common.BaseLogger;

import java.util.List;

public final class SloganSourceProvider implements Factory<ConfigSource<List<String>>> {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> store;
  private final Provider<BaseLogger> serializer;
  private final Provider<Resources> resources;

  public SloganSourceProvider(ConfigModule module, Provider<RxSharedPreferences> store,
      Provider<BaseLogger> serializer, Provider<Resources> resources) {
    assert module != null;
    this.module = module;
    assert store != null;
    this.store = store;
    assert serializer != null;
    this.serializer = serializer;
    assert resources != null;
    this.resources = resources;
    Class<Hack> hack = Hack.class;
  }

  public ConfigSource<List<String>> get() {
    // The providers are called in argument order: store, then serializer, then resources.
    ConfigSource<List<String>> provided = module.provideSloganSource(
        store.get(), serializer.get(), resources.get());
    // Null is refused with an exception, so callers can rely on a non-null source.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }


  public static Factory<ConfigSource<List<String>>> create(ConfigModule module,
      Provider<RxSharedPreferences> store, Provider<BaseLogger> serializer, Provider<Resources> resources) {
    return new SloganSourceProvider(module, store, serializer, resources);
  }
}
