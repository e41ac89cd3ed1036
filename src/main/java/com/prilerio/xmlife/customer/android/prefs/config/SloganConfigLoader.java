/*
 * Loader whose save() fetches the slogan list through a new MetaService on each call and stores
 * the first emitted list in the slogan preference.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import com.f2prateek.rx.preferences.Preference;
import rx.Observable;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.api.MetaService;

import java.util.List;

class SloganConfigLoader extends ConfigLoader<List<String>> {
  final ConfigModule module;

  /**
   * The store is a raw Preference handed unchecked to the List<String> base.
   */
  SloganConfigLoader(ConfigModule module, Preference store) {
    super(store);
    this.module = module;
    Class<Hack> hack = Hack.class;
  }

  @Override
  protected Observable<List<String>> observable() {
    return new MetaService().getSlogans();
  }
}
