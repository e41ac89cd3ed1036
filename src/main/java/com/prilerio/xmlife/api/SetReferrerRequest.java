/*
 * Sends a referrer id to the setReferrer RPC and reads the reply as an Integer. setReferrerDefault
 * supplies a new CustomerServiceConfig, and parseResponse returns getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class SetReferrerRequest extends ProxyRequest {

    public SetReferrerRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Never returns null. A null result or a conversion that throws becomes 0.
     */
    public Integer getResult() {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.convert(getPayload(), java.lang.Integer.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(result == null) {
            result = 0;
        }
        return result;
    }

    public boolean setReferrer(String referrerId, CustomerServiceConfig serviceConfig) {
        String methodName = "setReferrer";
        JSONObject payload = new JSONObject();
        try {
            // referrerId is a String and is put unchanged, including null or empty values.
            payload.put("referrerId", referrerId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

    public boolean setReferrerDefault(String referrerId) {
        return setReferrer(referrerId, new CustomerServiceConfig());
    }

}
