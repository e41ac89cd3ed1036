/*
 * Sets the user's name and gender over RPC. setNameAndGender supplies a default AuthConfig, and
 * the callback variant sends name and gender under setNameAndGender. Parsing always yields null,
 * since getResult ignores the payload.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

@SuppressWarnings({"serial", "unchecked"})
public class SetNameAndGenderService extends ProxyRequest {

    public SetNameAndGenderService() {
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

	public boolean setNameAndGender(String name, int gender) {
		return setNameAndGenderWithCallback(name, gender, new AuthConfig());
	}

    public boolean setNameAndGenderWithCallback(String name, int gender,
                                                AuthConfig callback) {
        JSONObject params = new JSONObject();
        // Each key is added under its own guard, so a failing put is printed and the other key is
        // still sent; gender goes in as an int.
        try {
            params.put("name", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            params.put("gender", gender);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(callback, "setNameAndGender", params, this);
    }
}
