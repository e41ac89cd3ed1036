/*
 * Pages through deals with the getMyDeals RPC and converts the reply into a list of DealInfo.
 * offset and count go into the payload. The Default entry uses a new DealServiceConfig, and
 * parseResponse delegates to getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.deal.DealInfo;

import java.util.List;

public class MyDealsRequest extends ProxyRequest {

    public MyDealsRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    public List<DealInfo> getResult() {
        List<DealInfo> result = null;
        try {
            // The element-class array tells the converter to build DealInfo items, because the
            // List cast itself is unchecked at runtime. Returns null on failure.
            result = (List<DealInfo>) JsonConverter.convert(getPayload(), java.util.List.class, new Class<?>[]{DealInfo.class}, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean getMyDealsDefault(int offset, int count) {
        return getMyDeals(offset, count, new DealServiceConfig());
    }

    public boolean getMyDeals(int offset, int count, DealServiceConfig dealServiceConfig) {
        String methodName = "getMyDeals";
        JSONObject payload = new JSONObject();
        try {
            // offset and count are sent without bounds checks, so negative values go out as given.
            payload.put("offset", offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("count", count);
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
