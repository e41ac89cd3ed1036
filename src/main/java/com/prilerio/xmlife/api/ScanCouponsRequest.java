/*
 * Asks for coupons tied to a rule id and returns them as a CouponPackage. scanForCoupons builds a
 * CouponServiceConfig and calls sendScanCoupons, which puts the id under "ruleId" and sends it
 * through RpcClient.invoke with this request. parseResponse converts the payload through
 * loadScanResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.coupon.CouponPackage;

public class ScanCouponsRequest extends ProxyRequest {
    public ScanCouponsRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public CouponPackage loadScanResult() {

        CouponPackage value = null;
        try {
            Class<?> cls = CouponPackage.class;
            // A conversion failure is printed and leaves the result null.
            value = (CouponPackage)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean scanForCoupons(String ruleId) {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendScanCoupons(ruleId, config);
    }

    public boolean sendScanCoupons(String ruleId, CouponServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            // A null ruleId is still put, so the key is sent with a null value.
            data.put("ruleId", ruleId);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return RpcClient.invoke(callback, "scanForCoupons", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadScanResult();
    }
}
