/*
 * Supplies a Preference<List<Long>> by fetching the store and the BaseLogger from their providers
 * on each get() and passing both to PreferencesModule.provideUnsharedDealIds. Nothing is cached,
 * so every get() calls the module again.
 */
package com.prilerio.xmlife.customer.android.preference;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.common.BaseLogger;

import java.util.List;

public final class IdListProvider implements Factory<Preference<List<Long>>> {
  private final PreferencesModule module;
  private final Provider<RxSharedPreferences> store;
  private final Provider<BaseLogger> serializer;

  public IdListProvider(PreferencesModule module,
      Provider<RxSharedPreferences> store,
      Provider<BaseLogger> serializer) {
    assert module != null;
    this.module = module;
    assert store != null;
    this.store = store;
    assert serializer != null;
    this.serializer = serializer;
    Class<Hack> hack = Hack.class;
  }

  public Preference<List<Long>> get() {
    // Java evaluates arguments left to right, so store.get() runs before serializer.get().
    Preference<List<Long>> provided = module.provideUnsharedDealIds(store.get(), serializer.get());
    // A null from the module becomes a NullPointerException, so callers of get() never receive
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }


  /**
   * Static factory that takes the same arguments as the constructor and adds no caching or scoping
   * of its own.
   */
  public static Factory<Preference<List<Long>>> create(PreferencesModule module,
      Provider<RxSharedPreferences> store,
      Provider<BaseLogger> serializer) {
    return new IdListProvider(module, store, serializer);
  }
}
