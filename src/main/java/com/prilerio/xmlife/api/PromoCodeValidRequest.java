/*
 * Asks whether the current promo code is valid and reads the reply as a Boolean.
 * queryPromoCodeValid builds a CouponServiceConfig and sends an empty argument object through
 * RpcClient.invoke; parseResponse returns loadPromoCodeValid's result.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class PromoCodeValidRequest extends ProxyRequest {
    public PromoCodeValidRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public Boolean loadPromoCodeValid() {

        Boolean value = null;
        try {
            Class<?> cls = Boolean.class;
            value = (Boolean)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Both a failed conversion and a null payload value end up here, so the result is false
        // rather than null.
        if (null == value) value = false;
        return value;
    }

    public boolean queryPromoCodeValid() {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendPromoCodeValid(config);
    }

    public boolean sendPromoCodeValid(CouponServiceConfig callback) {
        JSONObject data = new JSONObject();



        return RpcClient.invoke(callback, "isPromoCodeValid", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadPromoCodeValid();
    }
}
