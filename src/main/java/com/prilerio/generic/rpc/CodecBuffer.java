package com.prilerio.generic.rpc;

abstract class CodecBuffer{
    // output buffer and the number of bytes written into it
    public byte[] data;
    public int length;

}
