package com.prilerio.xmlife.customer.android.prefs.config;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.common.BaseLogger;
import com.prilerio.xmlife.dto.share.ShareConfigData;

/**
 * Supplies the share-config source; each get() calls provideShareSource, which builds a new
 * ShareConfigLoader over the store value.
 */
public final class ShareConfigSourceProvider implements c.a.a_2 {
  private final ConfigModule module;
  private final f.a.a_2<com.b.a.a.k_2> store;
  private final f.a.a_2<BaseLogger> serializer;

  public ShareConfigSourceProvider(ConfigModule module, f.a.a_2<com.b.a.a.k_2> store,
      f.a.a_2<BaseLogger> serializer) {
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
        store.b(), serializer.b());
    // A null from the module is rejected here instead of being handed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  @Override public Object b() {
    return get();
  }

  public static c.a.a_2<ConfigSource<ShareConfigData>> create(ConfigModule module,
      f.a.a_2<com.b.a.a.k_2> store, f.a.a_2<BaseLogger> serializer) {
    return new ShareConfigSourceProvider(module, store, serializer);
  }
}
