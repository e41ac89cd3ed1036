/*
 * Subscriber handed to the server stats request; it keeps its builder and ignores completion,
 * errors and emitted values alike.
 */
package com.prilerio.xmlife.customer.android.utils.analytics;

import rx.Subscriber;

class ServerStatsCallback extends Subscriber<Void> {

  final ServerStatsBuilder builder;

  ServerStatsCallback(ServerStatsBuilder builder) {
    this.builder = builder;
  }

  @Override
  public void onCompleted() { }

  @Override
  public void onError(Throwable e) { }

  @Override
  public void onNext(Void aVoid) { }
}
