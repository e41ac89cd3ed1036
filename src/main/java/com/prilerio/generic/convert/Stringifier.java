/*
 * Turns a ProxyRequest into a String through one method.
 */
package com.prilerio.generic.convert;

import com.prilerio.generic.rpc.ProxyRequest;

public interface Stringifier {
	public String stringify(ProxyRequest request);
}
