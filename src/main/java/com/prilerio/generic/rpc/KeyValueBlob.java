/*
 * Mutable holder for a string key, a string value and a byte array.
 */
package com.prilerio.generic.rpc;

public class KeyValueBlob {
    public String key;
    public String value;
    public byte[] data;
}
