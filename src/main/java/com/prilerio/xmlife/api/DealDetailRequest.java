/*
 * Fetches one deal's details through the getDealDetail RPC, keyed by dealId, and converts the
 * reply into an OrderInfo. The Default entry builds a new DealServiceConfig. RpcClient.invoke is
 * handed this request, whose parseResponse delegates to getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.deal.OrderInfo;

public class DealDetailRequest extends ProxyRequest {

    public DealDetailRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns null when the conversion throws, and the exception is only printed. The base
     * request's isCacheable flag is passed through to the converter.
     */
    public OrderInfo getResult() {
        OrderInfo result = null;
        try {
            result = (OrderInfo) JsonConverter.convert(getPayload(), com.prilerio.xmlife.dto.deal.OrderInfo.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean getDealDetailDefault(long dealId) {
        return getDealDetail(dealId, new DealServiceConfig());
    }

    public boolean getDealDetail(long dealId, DealServiceConfig dealServiceConfig) {
        String methodName = "getDealDetail";
        JSONObject payload = new JSONObject();
        try {
            payload.put("dealId", dealId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(dealServiceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        Object response = getResult();
        return response;
    }

}
