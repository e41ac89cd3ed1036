/*
 * Unchecked error holding a service return code; ValueEmitter raises it when a request's error
 * code is nonzero.
 */
package com.prilerio.generic.rx;

public class ApiException extends RuntimeException {
  private final int code;

  public ApiException(int code,String detailMessage) {
    super(detailMessage);
    this.code=code;
  }

  public int getCode() {
    return this.code;
  }
}
