/*
 * Function that lets saveAll map each ConfigSource to ConfigSyncer.saveOne, yielding an
 * io-scheduled save that swallows errors.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import rx.Observable;
import rx.functions.Func1;

import cn.jiajixin.nuwa.Hack;

class SyncFunc implements Func1<ConfigSource, Observable<Void>> {
  final ConfigSyncer syncer;

  SyncFunc(ConfigSyncer syncer) {
    this.syncer = syncer;
    Class<Hack> hack = Hack.class;
  }

  @Override
  public Observable<Void> call(ConfigSource source) {
    return ConfigSyncer.saveOne(source);
  }
}
