/*
 * Holds the slogan and share sources and saves them together. saveAll maps each source through
 * SyncFunc to saveOne, merges the results and subscribes without handlers.
 */
package com.prilerio.xmlife.customer.android.prefs.config;

import rx.Observable;
import rx.schedulers.Schedulers;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.dto.share.ShareConfigData;

import java.util.List;

public class ConfigSyncer {
  private final ConfigSource[] sources;

  public ConfigSyncer(ConfigSource<List<String>> sloganSource, ConfigSource<ShareConfigData> shareSource) {
    sources = new ConfigSource[]{sloganSource, shareSource};
    Class<Hack> hack = Hack.class;
  }

  public static Observable<Void> saveOne(final ConfigSource source) {
    // Each save runs on the io scheduler, and an error resumes with an empty stream, so one
    // failing source does not stop the other.
    return Observable.create(new SaveOnSubscribe(source))
        .subscribeOn(Schedulers.io()).onErrorResumeNext(Observable.<Void>empty());
  }

  public void saveAll() {
    Observable.merge(Observable.from(sources).map(new SyncFunc(this))).subscribe();
  }
}
