/*
 * Supplies the share ConfigSource by passing the store and BaseLogger, fetched from their
 * providers on every get(), to ConfigModule.provideShareSource. Each call therefore builds a fresh
 * loader bound to the "share-config-data.json" preference.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.dto.share.ShareConfigData;

public final class ShareConfigSourceProvider implements Factory<ConfigSource<ShareConfigData>> {
  private final ConfigModule module;
  private final Provider<RxSharedPreferences> store;
  private final Provider<BaseLogger> serializer;

  public ShareConfigSourceProvider(ConfigModule module, Provider<RxSharedPreferences> store,
      Provider<BaseLogger> serializer) {
    assert module != null;
    this.module = module;
    assert store != null;
    this.store = store;
    assert serializer != null;
    this.serializer = serializer;
    Class<Hack> hack = Hack.class;
  }

  public ConfigSource<ShareConfigData> get() {
    ConfigSource<ShareConfigData> provided = module.provideShareSource(
        store.get(), serializer.get());
    // A null source from the module becomes a NullPointerException here instead of being returned.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }


  /**
   * Equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<ConfigSource<ShareConfigData>> create(ConfigModule module,
      Provider<RxSharedPreferences> store, Provider<BaseLogger> serializer) {
    return new ShareConfigSourceProvider(module, store, serializer);
  }
}
