package com.prilerio.xmlife.customer.android.preference;

import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

/**
 * Supplies the key-value store by passing the value from preferences.b() to
 * PreferencesModule.provideKeyValueStore; get() asks the module again on every call.
 */
public final class StoreProvider implements c.a.a_2 {
  private final PreferencesModule module;
  private final f.a.a_2<SharedPreferences> preferences;

  public StoreProvider(PreferencesModule module, f.a.a_2<SharedPreferences> preferences) {
    assert module != null;
    this.module = module;
    assert preferences != null;
    this.preferences = preferences;
    Class<Hack> hack = Hack.class;
  }

  public com.b.a.a.k_2 get() {
    com.b.a.a.k_2 provided = module.provideKeyValueStore(preferences.b());
    // A null from the module is turned into an exception here, so callers of get() or b() never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  @Override public Object b() {
    return get();
  }

  public static c.a.a_2<com.b.a.a.k_2> create(PreferencesModule module,
      f.a.a_2<SharedPreferences> preferences) {
    return new StoreProvider(module, preferences);
  }
}
