package com.prilerio.generic.rpc;

import cn.jiajixin.nuwa.Hack;

final class CookieSaveTask implements Runnable
{
    final ProxyRequest request;
    final String cookie;

    CookieSaveTask(ProxyRequest cls, String s) {
        this.request = cls;
        this.cookie = s;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        this.request.getClientInfo().setUserId(this.cookie);
    }
}
