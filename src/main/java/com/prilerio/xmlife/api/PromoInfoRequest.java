/*
 * Fetches promo code details as a PromoCodeDto. queryPromoInfo builds a CouponServiceConfig and
 * calls sendPromoInfo, which sends an empty argument object through RpcClient.invoke with this
 * request; parseResponse converts the payload through loadPromoInfo.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.coupon.PromoCodeDto;

public class PromoInfoRequest extends ProxyRequest {
    public PromoInfoRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public PromoCodeDto loadPromoInfo() {

        PromoCodeDto value = null;
        try {
            Class<?> cls = PromoCodeDto.class;
            // Null is returned if conversion throws; the error is only printed.
            value = (PromoCodeDto)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryPromoInfo() {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendPromoInfo(config);
    }

    public boolean sendPromoInfo(CouponServiceConfig callback) {
        JSONObject data = new JSONObject();



        return RpcClient.invoke(callback, "getPromoInfo", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadPromoInfo();
    }
}
