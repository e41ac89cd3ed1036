/*
 * Requests a delivery schedule for a shop through the getDeliverTime RPC and converts the reply
 * into a DeliverySchedule. shopId and the nullable isUseNewCard flag go into a JSON payload. The
 * Default entry uses a fresh DealServiceConfig, and parseResponse delegates to getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.deal.DeliverySchedule;

public class DeliverTimeRequest extends ProxyRequest {

    public DeliverTimeRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns null when conversion throws. The exception is printed and not rethrown.
     */
    public DeliverySchedule getResult() {
        DeliverySchedule result = null;
        try {
            result = (DeliverySchedule) JsonConverter.convert(getPayload(), com.prilerio.xmlife.dto.deal.DeliverySchedule.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean getDeliverTimeDefault(String shopId, Boolean isUseNewCard) {
        return getDeliverTime(shopId, isUseNewCard, new DealServiceConfig());
    }

    public boolean getDeliverTime(String shopId, Boolean isUseNewCard, DealServiceConfig dealServiceConfig) {
        String methodName = "getDeliverTime";
        JSONObject payload = new JSONObject();
        try {
            payload.put("shopId", shopId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The ternary leaves the value unchanged. A null Boolean is put as null, so the key is
            // present with no value instead of defaulting to false.
            payload.put("isUseNewCard", isUseNewCard == null ? null : isUseNewCard);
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
