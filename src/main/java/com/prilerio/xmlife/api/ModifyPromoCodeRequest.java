/*
 * Submits a new promo code and reads the reply as a String. modifyPromoCode builds a
 * CouponServiceConfig and calls sendModifyPromoCode, which puts the code under "promoCode" and
 * sends it through RpcClient.invoke with this request; parseResponse converts the payload through
 * loadPromoCode.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class ModifyPromoCodeRequest extends ProxyRequest {
    public ModifyPromoCodeRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public String loadPromoCode() {

        String value = null;
        try {
            Class<?> cls = String.class;
            // Conversion errors are printed and leave the result null.
            value = (String)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean modifyPromoCode(String code) {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendModifyPromoCode(code, config);
    }

    public boolean sendModifyPromoCode(String code, CouponServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            data.put("promoCode", code);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return RpcClient.invoke(callback, "modifyPromoCode", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadPromoCode();
    }
}
