package com.prilerio.xmlife.customer.android.preference;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.common.BaseLogger;

import java.util.List;

/**
 * Supplies the deal ID list built by provideUnsharedDealIds, with the BaseLogger passed as its
 * serializer argument.
 */
public final class IdListProvider implements c.a.a_2 {
  private final PreferencesModule module;
  private final f.a.a_2<com.b.a.a.k_2> store;
  private final f.a.a_2<BaseLogger> serializer;

  public IdListProvider(PreferencesModule module,
      f.a.a_2<com.b.a.a.k_2> store,
      f.a.a_2<BaseLogger> serializer) {
    assert module != null;
    this.module = module;
    assert store != null;
    this.store = store;
    assert serializer != null;
    this.serializer = serializer;
    Class<Hack> hack = Hack.class;
  }

  public com.b.a.a.f_2<List<Long>> get() {
    // Java evaluates arguments left to right, so store.b() runs before serializer.b().
    com.b.a.a.f_2<List<Long>> provided = module.provideUnsharedDealIds(store.b(), serializer.b());
    // A null from the module is rejected here instead of being handed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  @Override public Object b() {
    return get();
  }

  public static c.a.a_2<com.b.a.a.f_2<List<Long>>> create(PreferencesModule module,
      f.a.a_2<com.b.a.a.k_2> store,
      f.a.a_2<BaseLogger> serializer) {
    return new IdListProvider(module, store, serializer);
  }
}
