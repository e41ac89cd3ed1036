package com.prilerio.generic.rx;

import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RequestListener;

final class ValueEmitter implements RequestListener {
  final i.q subscriber;
  final ProxyRequest source;

  ValueEmitter(i.q subscriber, ProxyRequest source) {
    this.subscriber = subscriber;
    this.source = source;
  }

  @Override
  public void onSuccess() {

  }

  @Override
  public void onFailure() {

  }

  @Override
  public void onTimeout() {
    subscriber.a(source.parseResponse());
  }
}
