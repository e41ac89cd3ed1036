package com.prilerio.xmlife.customer.android.prefs.config;

import cn.jiajixin.nuwa.Hack;

import rx.Observable;
import rx.Subscriber;

final class SaveOnSubscribe implements Observable.OnSubscribe<Void> {
  final ConfigSource source;

  SaveOnSubscribe(ConfigSource source) {
    this.source = source;
    Class<Hack> hack = Hack.class;
  }

  /**
   * Emits one null value and then onCompleted() only when save() returns normally; an Exception goes to onError(e)
   * instead. If onNext(null) itself throws, onError(e) follows a value that was already emitted.
   */
  @Override
  public void call(Subscriber<? super Void> subscriber) {
    try {
      source.save();
      subscriber.onNext((Void) null);
      subscriber.onCompleted();
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }
}
