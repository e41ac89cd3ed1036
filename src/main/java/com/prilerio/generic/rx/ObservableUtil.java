/*
 * Builds rx Observables from Tasks and adapts subscribers into the RequestListener that reports a
 * request's outcome.
 */
package com.prilerio.generic.rx;

import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RequestListener;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObservableUtil {
  public static <T,R extends ProxyRequest<T>> Observable<T> toObservable(Task<R> task) {
    // Subscription work runs on the io scheduler, while emissions are delivered on the Android
    // main thread.
    return Observable.create(new TaskOnSubscribe<T, R>(task)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
  }

  static <T,R extends ProxyRequest<T>> RequestListener wrap(Subscriber<? super T> emitter, R proxy) {
    return new ValueEmitter(emitter,proxy);
  }
}
