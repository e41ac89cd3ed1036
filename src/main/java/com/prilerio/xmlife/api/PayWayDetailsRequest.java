/*
 * Fetches payment-way settings through the getPayWayDetails RPC with an empty payload and converts
 * the reply into a PayWayConfig. The Default entry creates a CustomerServiceConfig, and
 * parseResponse hands back getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.payment.PayWayConfig;

public class PayWayDetailsRequest extends ProxyRequest {

    public PayWayDetailsRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns null when conversion throws. The isCacheable flag from the base request is passed
     * through to the converter.
     */
    public PayWayConfig getResult() {
        PayWayConfig result = null;
        try {
            result = (PayWayConfig) JsonConverter.convert(getPayload(), com.prilerio.xmlife.dto.payment.PayWayConfig.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean requestPayWayDetailsDefault() {
        return requestPayWayDetails(new CustomerServiceConfig());
    }

    public boolean requestPayWayDetails(CustomerServiceConfig serviceConfig) {
        String methodName = "getPayWayDetails";
        JSONObject payload = new JSONObject();
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

}
