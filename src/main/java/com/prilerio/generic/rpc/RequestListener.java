package com.prilerio.generic.rpc;

/**
 * The listener for RPC request.
 */
public interface RequestListener {

    public void onSuccess();

    public void onFailure();

    public void onTimeout();
}
