/*
 * Moves one call onto a worker thread: RpcClient.invoke queues it on the shared executor for
 * enabled requests, and run performs the blocking doRequest there, reporting through the request.
 */
package com.prilerio.generic.rpc;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;

final class RpcCallTask implements Runnable
{
    final ServiceCallback client;
    final String method;
    final JSONObject params;
    final ProxyRequest request;

    RpcCallTask(ServiceCallback client, String method, JSONObject params, ProxyRequest request) {
        this.client = client;
        this.method = method;
        this.params = params;
        this.request = request;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        RpcClient.doRequest(this.client, this.method, this.params, this.request);
    }
}
