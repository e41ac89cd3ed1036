/*
 * Holds a request as target and leaves what to do with it to process.
 */
package com.prilerio.generic.rx;

import com.prilerio.generic.rpc.ProxyRequest;

public abstract class Task<T extends ProxyRequest> {
  final T target;

  public Task(T target) {
    this.target = target;
  }

  protected abstract void process(T target);
}
