/*
 * Delivers a request's success flag to ProxyRequest.complete; RpcClient.finishRequest posts it to
 * the main looper for finished requests whose getEnabled is true.
 */
package com.prilerio.generic.rpc;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.flag.FlagState;

final class DoneNotifyTask implements Runnable
{
    final ProxyRequest request;
    final boolean success;

    DoneNotifyTask(ProxyRequest request, boolean success) {
        this.request = request;
        this.success = success;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // With FlagState active, exceptions from complete reach the looper; otherwise they are
        // logged and swallowed, the same as the inline path in finishRequest.
        if (FlagState.isActive()) {
            this.request.complete(this.success);
        } else {
            try {
                this.request.complete(this.success);
            } catch (Exception exception) {
                RpcClient.log.error("notifyDone", exception);
            }
        }
    }
}
