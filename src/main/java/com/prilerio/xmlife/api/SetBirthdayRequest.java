/*
 * Sends a birthday string to the setBirthday RPC and reads the reply as a Boolean.
 * setBirthdayDefault supplies a new CustomerServiceConfig, and parseResponse returns getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class SetBirthdayRequest extends ProxyRequest {

    public SetBirthdayRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Never returns null. A null result or a conversion that throws becomes false, so callers
     * cannot tell a refusal from a failed decode.
     */
    public Boolean getResult() {
        Boolean result = null;
        try {
            result = (Boolean) JsonConverter.convert(getPayload(), java.lang.Boolean.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(result == null) {
            result = false;
        }
        return result;
    }

    public boolean setBirthday(String birthday, CustomerServiceConfig serviceConfig) {
        String methodName = "setBirthday";
        JSONObject payload = new JSONObject();
        try {
            // The birthday string is sent as given. No format or null check happens here.
            payload.put("birthday", birthday);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

    public boolean setBirthdayDefault(String birthday) {
        return setBirthday(birthday, new CustomerServiceConfig());
    }

}
