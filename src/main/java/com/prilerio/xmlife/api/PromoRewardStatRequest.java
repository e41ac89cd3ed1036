/*
 * Fetches reward statistics for promo codes as an AmountSummary. queryPromoRewardStat builds a
 * CouponServiceConfig and calls sendPromoRewardStat, which sends an empty argument object through
 * RpcClient.invoke; parseResponse converts the payload through loadPromoRewardStat.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.coupon.AmountSummary;

public class PromoRewardStatRequest extends ProxyRequest {
    public PromoRewardStatRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public AmountSummary loadPromoRewardStat() {

        AmountSummary value = null;
        try {
            Class<?> cls = AmountSummary.class;
            // Any exception from conversion is printed and yields null.
            value = (AmountSummary)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryPromoRewardStat() {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendPromoRewardStat(config);
    }

    public boolean sendPromoRewardStat(CouponServiceConfig callback) {
        JSONObject data = new JSONObject();



        return RpcClient.invoke(callback, "getPromoRewardStat", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadPromoRewardStat();
    }
}
