/*
 * Sends an authentication-code RPC. sendAuthCode supplies a default AuthConfig, while
 * sendAuthCodeWithCallback packs phone, verifyType and deviceID into a JSONObject and hands it to
 * RpcClient under the method name sendAuthCode, with this object as the request. parseResponse
 * goes through getResult, so the parsed response is always null.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

@SuppressWarnings({"serial", "unchecked"})
public class AuthCodeService extends ProxyRequest {

    public AuthCodeService() {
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

    public boolean sendAuthCode(String phone, int verifyType, String deviceID) {
        return sendAuthCodeWithCallback(phone, verifyType, deviceID, new AuthConfig());
    }

    public boolean sendAuthCodeWithCallback(String phone, int verifyType, String deviceID, AuthConfig callback) {
        JSONObject params = new JSONObject();
        // Each put has its own guard, so a failure on one key is printed and the remaining keys
        // are still added before invoke is called.
        try {
            params.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            params.put("verifyType", verifyType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            params.put("deviceID", deviceID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(callback, "sendAuthCode", params, this);
    }
}
