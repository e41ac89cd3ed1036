/*
 * Marker interface that declares no methods.
 */
package com.prilerio.generic.errorcode;

public interface MessageBody {
}
