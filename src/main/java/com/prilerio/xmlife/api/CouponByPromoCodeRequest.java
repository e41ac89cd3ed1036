/*
 * Looks up a coupon package by promo code. queryCouponByPromoCode creates a CouponServiceConfig
 * and calls sendCouponByPromoCode, which puts the code under "promoCode" and sends it through
 * RpcClient.invoke with this request attached. parseResponse converts the payload into a
 * CouponPackage through loadCoupon, which returns null when conversion throws.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.coupon.CouponPackage;

public class CouponByPromoCodeRequest extends ProxyRequest {
    public CouponByPromoCodeRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public CouponPackage loadCoupon() {

        CouponPackage value = null;
        try {
            Class<?> cls = CouponPackage.class;
            value = (CouponPackage)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryCouponByPromoCode(String name) {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendCouponByPromoCode(name, config);
    }

    public boolean sendCouponByPromoCode(String name, CouponServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            // A null name is still put, so the key is present with a null value.
            data.put("promoCode", name);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return RpcClient.invoke(callback, "getCouponByPromoCode", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadCoupon();
    }
}
