/*
 * Asks the deal service for a count through the getActiveDealsNum RPC, sending an empty JSON
 * payload, and reads the answer back as an Integer. The Default entry builds a fresh
 * DealServiceConfig. RpcClient.invoke receives this request, and parseResponse returns getResult's
 * conversion of the reply payload.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class ActiveDealsNumRequest extends ProxyRequest {

    public ActiveDealsNumRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Never returns null. A null result or a conversion that throws both become 0, so callers see
     * 0 for a real zero and for a failed decode alike.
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

    public boolean getActiveDealsNumDefault() {
        return getActiveDealsNum(new DealServiceConfig());
    }

    public boolean getActiveDealsNum(DealServiceConfig dealServiceConfig) {
        String methodName = "getActiveDealsNum";
        JSONObject payload = new JSONObject();
        return RpcClient.invoke(dealServiceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        Object response = getResult();
        return response;
    }

}
