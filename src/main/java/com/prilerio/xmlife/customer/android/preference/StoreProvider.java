package com.prilerio.xmlife.customer.android.preference;

import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.SharedPreferences;

import cn.jiajixin.nuwa.Hack;

/**
 * Supplies the key-value store by passing the value from preferences.get() to
 * PreferencesModule.provideKeyValueStore; get() asks the module again on every call.
 */
public final class StoreProvider implements Factory<RxSharedPreferences> {
  private final PreferencesModule module;
  private final Provider<SharedPreferences> preferences;

  public StoreProvider(PreferencesModule module, Provider<SharedPreferences> preferences) {
    assert module != null;
    this.module = module;
    assert preferences != null;
    this.preferences = preferences;
    Class<Hack> hack = Hack.class;
  }

  public RxSharedPreferences get() {
    RxSharedPreferences provided = module.provideKeyValueStore(preferences.get());
    // A null from the module is turned into an exception here, so callers of get() never
    // receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }


  public static Factory<RxSharedPreferences> create(PreferencesModule module,
      Provider<SharedPreferences> preferences) {
    return new StoreProvider(module, preferences);
  }
}
