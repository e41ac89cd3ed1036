/*
 * Requests a list for a shop through the getNearbyBuyInfos RPC and converts the reply into
 * StoreSearchResult items. shopId, start and limit fill the JSON payload, which is sent under
 * CustomerServiceConfig. parseResponse returns getResult's list, which is null when conversion
 * throws.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.deal.StoreSearchResult;

import java.util.List;

public class NearbyBuyInfosRequest extends ProxyRequest {

    public NearbyBuyInfosRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    public List<StoreSearchResult> getResult() {
        List<StoreSearchResult> result = null;
        try {
            // StoreSearchResult is passed as the element class because the List cast cannot check
            // element types at runtime. A wrong element type would only fail when an item is read.
            result = (List<StoreSearchResult>) JsonConverter.convert(getPayload(), java.util.List.class, new Class<?>[]{StoreSearchResult.class}, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean requestNearbyBuyInfosDefault(String shopId, int start, int limit) {
        return requestNearbyBuyInfos(shopId, start, limit, new CustomerServiceConfig());
    }

    public boolean requestNearbyBuyInfos(String shopId, int start, int limit, CustomerServiceConfig serviceConfig) {
        String methodName = "getNearbyBuyInfos";
        JSONObject payload = new JSONObject();
        try {
            payload.put("shopId", shopId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // start and limit are forwarded unchecked, and each put failure is printed and
            // skipped.
            payload.put("start", start);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("limit", limit);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

}
