/*
 * Logs in over RPC with a phone number and an authentication code. loginByAuthCode fills in a
 * default AuthConfig, and loginByAuthCodeWithCallback builds the parameter object and invokes the
 * remote method oauth with this object as the request. When the response is parsed, getAuthInfo
 * converts the payload to UserAuthInfo.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.dto.UserAuthInfo;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

@SuppressWarnings({"serial", "unchecked"})
public class AuthService extends ProxyRequest {

    public AuthService() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Object parseResponse() {
        return getAuthInfo();
    }

    public UserAuthInfo getAuthInfo() {
        UserAuthInfo result = null;
        // Conversion errors are printed and swallowed, so a payload that can't be converted gives
        // null rather than an exception; isCacheable is passed through to the converter.
        try {
            result = (UserAuthInfo) JsonConverter.convert(getPayload(),
                    UserAuthInfo.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean loginByAuthCode(String phone, String authcode,
                                   int deviceType, String deviceID) {
        return loginByAuthCodeWithCallback(phone, authcode, deviceType, deviceID, new AuthConfig());
    }

    public boolean loginByAuthCodeWithCallback(String phone, String authcode,
                                               int deviceType, String deviceID, AuthConfig callback) {
        JSONObject params = new JSONObject();
        // Keys are guarded one by one, so a failure on one still lets the others be sent;
        // deviceType goes in as an int.
        try {
            params.put("phone", phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            params.put("authcode", authcode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            params.put("deviceType", deviceType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            params.put("deviceID", deviceID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(callback, "oauth", params, this);
    }
}
