/*
 * Fetches a single string from the getLunchImage RPC with an empty payload, routed through
 * CustomerServiceConfig. The Default entry creates a new config. parseResponse returns getResult's
 * String conversion, which is null when it throws.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class LunchImageRequest extends ProxyRequest {

    public LunchImageRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    public String getResult() {
        String result = null;
        try {
            result = (String) JsonConverter.convert(getPayload(), java.lang.String.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean requestLunchImageDefault() {
        return requestLunchImage(new CustomerServiceConfig());
    }

    public boolean requestLunchImage(CustomerServiceConfig serviceConfig) {
        // The wire method name differs from the Java method name, and the RPC is addressed by this
        // string.
        String methodName = "getLunchImage";
        JSONObject payload = new JSONObject();
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

}
