/*
 * Looks up one shopper by numeric id through the getShopperLocInfo RPC and converts the reply into
 * a ShopperInfo. This is the deal-package ShopperInfo, not the address-package one. The Default
 * entry creates a CustomerServiceConfig, and parseResponse returns getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.deal.ShopperInfo;

public class ShopperLocInfoRequest extends ProxyRequest {

    public ShopperLocInfoRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns null when conversion throws.
     */
    public ShopperInfo getResult() {
        ShopperInfo result = null;
        try {
            result = (ShopperInfo) JsonConverter.convert(getPayload(), com.prilerio.xmlife.dto.deal.ShopperInfo.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean requestShopperLocInfoDefault(long shopperId) {
        return requestShopperLocInfo(shopperId, new CustomerServiceConfig());
    }

    public boolean requestShopperLocInfo(long shopperId, CustomerServiceConfig serviceConfig) {
        String methodName = "getShopperLocInfo";
        JSONObject payload = new JSONObject();
        try {
            // The long id is stored as a JSON number under shopperId. A put failure is printed and
            // the call still proceeds.
            payload.put("shopperId", shopperId);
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
