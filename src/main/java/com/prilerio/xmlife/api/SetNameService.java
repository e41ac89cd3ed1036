/*
 * Sets the user's name over RPC. setNameDefault uses a new AuthConfig, setName sends the name
 * under the method setName, and the parsed response is always null.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

public class SetNameService extends ProxyRequest {

    public SetNameService() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

    public Void getResult() {
        Void result = null;
        return result;
    }

	public boolean setNameDefault(String name) {
		return setName(name, new AuthConfig());
	}

    public boolean setName(String name,
                                     AuthConfig callback) {
        JSONObject params = new JSONObject();
        // A failing put is only printed; invoke is still called, possibly without the name key.
        try {
            params.put("name", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(callback, "setName", params, this);
    }
}
