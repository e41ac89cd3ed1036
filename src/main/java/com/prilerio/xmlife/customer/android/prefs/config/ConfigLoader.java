/*
 * Base for config sources backed by a Preference: save() pulls a value from the subclass
 * observable into the preference, and get() reads the stored value back.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import com.f2prateek.rx.preferences.Preference;
import rx.Observable;

import cn.jiajixin.nuwa.Hack;

abstract class ConfigLoader<T> implements com.prilerio.xmlife.customer.android.prefs.config.ConfigSource<T>  {
  private final Preference<T> store;

  ConfigLoader(Preference<T> store) {
    this.store = store;
    Class<Hack> hack = Hack.class;
  }

  protected abstract Observable<T> observable();

  @Override public void save() {
    // first() blocks the calling thread and throws if the observable completes without an item.
    observable().doOnNext(store.asAction()).toBlocking().first();
  }

  @Override public T get() {
    return store.get();
  }
}
