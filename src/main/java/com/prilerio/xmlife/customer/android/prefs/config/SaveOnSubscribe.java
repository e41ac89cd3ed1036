package com.prilerio.xmlife.customer.android.prefs.config;

import cn.jiajixin.nuwa.Hack;

import rx.Subscriber;

final class SaveOnSubscribe implements i.j_2<Void> {
  final ConfigSource source;

  SaveOnSubscribe(ConfigSource source) {
    this.source = source;
    Class<Hack> hack = Hack.class;
  }

  /**
   * Emits one null value and then b() only when save() returns normally; an Exception goes to a(e)
   * instead. If a(null) itself throws, a(e) follows a value that was already emitted.
   */
  @Override
  public void a(Subscriber<? super Void> subscriber) {
    try {
      source.save();
      subscriber.a((Void) null);
      subscriber.b();
    } catch (Exception e) {
      subscriber.a(e);
    }
  }
}
