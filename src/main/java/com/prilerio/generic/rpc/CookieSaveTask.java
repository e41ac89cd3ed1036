/*
 * Main-thread Runnable that stores a cookie value as the request's client user id;
 * RpcClient.saveCookies posts it when that cookie differs from the session token.
 */
package com.prilerio.generic.rpc;

import cn.jiajixin.nuwa.Hack;

final class CookieSaveTask implements Runnable
{
    final ProxyRequest request;
    final String cookie;

    CookieSaveTask(ProxyRequest request, String cookie) {
        this.request = request;
        this.cookie = cookie;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        this.request.getClientInfo().setUserId(this.cookie);
    }
}
