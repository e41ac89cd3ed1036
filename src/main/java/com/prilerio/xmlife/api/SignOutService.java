/*
 * Signs out over RPC: signOut uses a new AuthConfig, and signOutWithCallback invokes the remote
 * method signout with an empty parameter object.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

@SuppressWarnings({"serial", "unchecked"})
public class SignOutService extends ProxyRequest {

    public SignOutService() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

    // The result type is Void, so parseResponse returns null whatever the payload.
    public Void getResult() {
        Void result = null;
        return result;
    }

	public boolean signOut() {
		return signOutWithCallback(new AuthConfig());
	}

    public boolean signOutWithCallback(AuthConfig callback) {
        JSONObject params = new JSONObject();
        return RpcClient.invoke(callback, "signout", params, this);
    }
}
