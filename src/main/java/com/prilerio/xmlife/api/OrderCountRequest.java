/*
 * Sends getChargeStatus with one charge id and turns the payload into an Integer status.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

/**
 * Reads the status of a charge made by buyChargeCard. Remote method "getChargeStatus".
 */
public class OrderCountRequest extends ProxyRequest<Integer> {

    public OrderCountRequest() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Null when the answer cannot be converted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Integer parseResponse() {
        try {
            // A conversion error is printed and gives null, which a caller cannot tell apart from
            // a missing status.
            return (Integer) JsonConverter.convert(getPayload(), Integer.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean getChargeStatus(long chargeId) {
        JSONObject params = new JSONObject();
        // The id is put as a long, for example {"chargeId":123456789012}.
        params.put("chargeId", chargeId);
        return RpcClient.invoke(new ChargeCardConfig(), "getChargeStatus", params, this);
    }
}
