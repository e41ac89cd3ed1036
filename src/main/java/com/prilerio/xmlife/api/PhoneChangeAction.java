/*
 * Sends a phone number and an auth code as a JSON object to the "changePhone" RPC, using this
 * ProxyRequest as the response handler, whose parsed result is always null.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

public class PhoneChangeAction extends ProxyRequest {

    public PhoneChangeAction() {
        Class<Hack> hack = Hack.class;
    }

    public Void emptyResult() {
        return null;
    }

    public boolean changePhone(String phone, String authCode) {
        // Each call builds a new AuthConfig.
        return submitPhoneChange(phone, authCode, new AuthConfig());
    }

    public boolean submitPhoneChange(String phone, String authCode, AuthConfig auth) {
        JSONObject object = new JSONObject();
        // Each put sits in its own try, so a failure while adding phone still lets authcode be
        // added; failures are only printed.
        try {
            object.put("phone", phone);
        } catch (Exception exp) {
            exp.printStackTrace();
        }

        try {
            object.put("authcode", authCode);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        return RpcClient.invoke(auth, "changePhone", object, this);
    }

    @Override
    public Object parseResponse() {
        return this.emptyResult();
    }
}
