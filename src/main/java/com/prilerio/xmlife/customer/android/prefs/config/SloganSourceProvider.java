package com.prilerio.xmlife.customer.android.prefs.config;

import android.content.res.Resources;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.common.BaseLogger;

import java.util.List;

/**
 * Supplies the slogan source; resources is needed only here, to provide the default slogan text.
 */
public final class SloganSourceProvider implements c.a.a_2 {
  private final ConfigModule module;
  private final f.a.a_2<com.b.a.a.k_2> store;
  private final f.a.a_2<BaseLogger> serializer;
  private final f.a.a_2<Resources> resources;

  public SloganSourceProvider(ConfigModule module, f.a.a_2<com.b.a.a.k_2> store,
      f.a.a_2<BaseLogger> serializer, f.a.a_2<Resources> resources) {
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
    // Arguments are evaluated left to right: store, then serializer, then resources.
    ConfigSource<List<String>> provided = module.provideSloganSource(
        store.b(), serializer.b(), resources.b());
    // A null from the module is rejected here instead of being handed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  @Override public Object b() {
    return get();
  }

  public static c.a.a_2<ConfigSource<List<String>>> create(ConfigModule module,
      f.a.a_2<com.b.a.a.k_2> store, f.a.a_2<BaseLogger> serializer, f.a.a_2<Resources> resources) {
    return new SloganSourceProvider(module, store, serializer, resources);
  }
}
