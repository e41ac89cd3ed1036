package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.address.ShopperInfo;

import java.util.List;

/**
 * Fetches a list of ShopperInfo via getRecentSuperShoppers with an empty payload.
 */
public class RecentSuperShoppersRequest extends ProxyRequest {

    public RecentSuperShoppersRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * ShopperInfo is given as the element class because the List cast is unchecked at runtime. A
     * wrong element type would only fail where an element is read. Null on failure.
     */
    public List<ShopperInfo> getResult() {
        List<ShopperInfo> result = null;
        try {
            result = (List<ShopperInfo>) JsonConverter.convert(getPayload(), java.util.List.class, new Class<?>[]{ShopperInfo.class}, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean requestRecentSuperShoppersDefault() {
        return requestRecentSuperShoppers(new CustomerServiceConfig());
    }

    public boolean requestRecentSuperShoppers(CustomerServiceConfig serviceConfig) {
        String methodName = "getRecentSuperShoppers";
        JSONObject payload = new JSONObject();
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

}
