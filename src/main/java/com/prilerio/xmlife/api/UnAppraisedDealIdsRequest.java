/*
 * Fetches a list of deal ids through the getUnAppraisedDealIds RPC with an empty payload, routed
 * by CustomerServiceConfig. parseResponse returns getResult's list.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

import java.util.List;

public class UnAppraisedDealIdsRequest extends ProxyRequest {

    public UnAppraisedDealIdsRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    public List<Long> getResult() {
        List<Long> result = null;
        try {
            // Long is passed as the element class so numeric items come back as Long. The List
            // cast itself is unchecked. Returns null on failure.
            result = (List<Long>) JsonConverter.convert(getPayload(), java.util.List.class, new Class<?>[]{Long.class}, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean requestUnAppraisedDealIdsDefault() {
        return requestUnAppraisedDealIds(new CustomerServiceConfig());
    }

    public boolean requestUnAppraisedDealIds(CustomerServiceConfig serviceConfig) {
        String methodName = "getUnAppraisedDealIds";
        JSONObject payload = new JSONObject();
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

}
