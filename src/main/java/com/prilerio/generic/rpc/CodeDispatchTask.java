/*
 * Main-thread Runnable that passes its stored code to the owner's setNetworkMode; RpcClient posts
 * it for return codes -3 and -22.
 */
package com.prilerio.generic.rpc;

import cn.jiajixin.nuwa.Hack;

final class CodeDispatchTask implements Runnable
{
    final DefaultClientInfo owner;
    final int code;

    CodeDispatchTask(DefaultClientInfo owner, int code) {
        this.owner = owner;
        this.code = code;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        this.owner.setNetworkMode(this.code);
    }
}
