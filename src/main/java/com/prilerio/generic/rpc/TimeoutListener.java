package com.prilerio.generic.rpc;

/**
 * The interface to handle timeout event of a RPC call.
 */
public interface TimeoutListener {

    public void onTimeout(long delay);
}
