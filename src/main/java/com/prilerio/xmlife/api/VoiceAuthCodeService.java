/*
 * Requests a voice authentication code over RPC. sendVoiceAuthCodeDefault uses a new AuthConfig,
 * and sendVoiceAuthCode sends the phone number under sendVoiceAuthCode. parseResponse always
 * yields null through getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

public class VoiceAuthCodeService extends ProxyRequest {

    public VoiceAuthCodeService() {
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

	public boolean sendVoiceAuthCodeDefault(String phone) {
		return sendVoiceAuthCode(phone, new AuthConfig());
	}

    public boolean sendVoiceAuthCode(String phone,
                                     AuthConfig callback) {
        JSONObject params = new JSONObject();
        // A failing put is printed, not rethrown, so the request is still invoked without the
        // phone key.
        try {
            params.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(callback, "sendVoiceAuthCode", params, this);
    }
}
