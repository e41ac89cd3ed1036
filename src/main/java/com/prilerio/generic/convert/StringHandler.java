/*
 * Callback that receives one String through handle.
 */
package com.prilerio.generic.convert;

public interface StringHandler {
	public void handle(String data);
}
