/*
 * Subscriber base that sends each value to onSuccess, routes errors by type to onApiError or
 * onServerError, and calls onFinish after either an error or completion.
 */
package com.prilerio.generic.rx;

import rx.Subscriber;

public abstract class ResultSubscriber<T> extends Subscriber<T> {
  @Override
  public void onNext(T t) {
    onSuccess(t);
  }

  @Override
  public void onError(Throwable throwable) {
    if(throwable instanceof ApiException){
      onApiError((ApiException)throwable);
    }else if(throwable instanceof ServerException){
      onServerError((ServerException)throwable);
    }
    // A throwable of any other type reaches only onFinish.
    onFinish();
  }

  @Override
  public void onCompleted() {
    onFinish();
  }

  public abstract void onSuccess(T t);

  public abstract void onApiError(ApiException ex);

  public abstract void onServerError(ServerException ex);

  public void onFinish() {
  }
}
