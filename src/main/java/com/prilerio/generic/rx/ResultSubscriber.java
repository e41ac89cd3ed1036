package com.prilerio.generic.rx;

import i.q;

public abstract class ResultSubscriber<T> extends q<T> {
  @Override
  public void a(T t) {
    onSuccess(t);
  }

  @Override
  public void a(Throwable throwable) {
    if(throwable instanceof ApiException){
      onApiError((ApiException)throwable);
    }else {
      onServerError((ServerException)throwable);
    }
    onFinish();
  }

  @Override
  public void b() {
    onFinish();
  }

  public abstract void onSuccess(T t);

  public abstract void onApiError(ApiException ex);

  public abstract void onServerError(ServerException ex);

  public void onFinish() {
  }
}
