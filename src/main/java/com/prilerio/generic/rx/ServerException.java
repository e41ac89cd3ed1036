/*
 * Unchecked error holding a status code; ValueEmitter raises it when a request fails outright.
 */
package com.prilerio.generic.rx;

public class ServerException extends RuntimeException {

  private final int code;

  public ServerException (int code, String detailMessage) {
    super(detailMessage);
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
