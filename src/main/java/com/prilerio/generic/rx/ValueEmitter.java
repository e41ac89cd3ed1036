/*
 * Turns a request's outcome callbacks into Subscriber events: a nonzero error code becomes
 * ApiException, failure becomes ServerException carrying the status code, and otherwise the parsed
 * response is emitted and the stream completed.
 */
package com.prilerio.generic.rx;

import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RequestListener;

import rx.Subscriber;

final class ValueEmitter implements RequestListener {
  final Subscriber subscriber;
  final ProxyRequest source;

  ValueEmitter(Subscriber subscriber, ProxyRequest source) {
    this.subscriber = subscriber;
    this.source = source;
  }

  @Override
  public void onSuccess() {
    // The call was answered: a return code other than 0 is the service's error.
    if (source.getErrorCode() != 0) {
      subscriber.onError(new ApiException(source.getErrorCode(), source.getErrorMessage()));
      return;
    }
    subscriber.onNext(source.parseResponse());
    subscriber.onCompleted();
  }

  @Override
  public void onFailure() {
    subscriber.onError(new ServerException(source.getStatusCode(), source.getErrorMessage()));
  }

  @Override
  public void onTimeout() {
    // A timeout emits whatever parseResponse returns but neither completes nor errors the stream.
    subscriber.onNext(source.parseResponse());
  }
}
