package com.prilerio.generic.rx;

import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RequestListener;

import i.h.j_2;

public class ObservableUtil {
  public static <T,R extends ProxyRequest<T>> i.a_2<T> toObservable(Task<R> task) {
    return i.a_2.a(new TaskOnSubscribe(task)).b(j_2.b()).a(i.a.b.a_2.a());
  }

  static <T,R extends ProxyRequest<T>> RequestListener wrap(i.q<? super T> emitter, R proxy) {
    return new ValueEmitter(emitter,proxy);
  }
}
