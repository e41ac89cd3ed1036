package com.prilerio.generic.rx;

import com.prilerio.generic.rpc.ProxyRequest;

import rx.Observable;
import rx.Subscriber;

/**
 * Starts a task's request for each subscriber, its answer going to that subscriber.
 */
final class TaskOnSubscribe<T, R extends ProxyRequest<T>> implements Observable.OnSubscribe<T> {
  final Task<R> task;

  TaskOnSubscribe(Task<R> task) {
    this.task = task;
  }

  @Override
  public void call(Subscriber<? super T> subscriber) {
    task.target.setListener(ObservableUtil.wrap(subscriber, task.target));
    task.process(task.target);
  }
}
