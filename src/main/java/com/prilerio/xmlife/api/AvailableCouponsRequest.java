/*
 * Asks which coupons apply to a set of products and turns the reply into a CouponCheckResult.
 * queryAvailableCoupons creates a fresh CouponServiceConfig and hands off to sendAvailableCoupons,
 * which packs the three arrays into JSON and passes them to RpcClient.invoke with this request.
 * parseResponse later reads the payload back through loadAvailableCoupons.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.coupon.CouponCheckResult;

public class AvailableCouponsRequest extends ProxyRequest {
    public AvailableCouponsRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public CouponCheckResult loadAvailableCoupons() {

        CouponCheckResult value = null;
        try {
            Class<?> cls = CouponCheckResult.class;
            // Any conversion failure is printed and swallowed, so the caller gets null instead of
            // an exception.
            value = (CouponCheckResult)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryAvailableCoupons(String[] pids, int[] prices, int[] pnums) {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendAvailableCoupons(pids, prices, pnums, config);
    }

    /**
     * Each array is copied in order into its own JSON array: pids {"p1","p2"}, prices {100,250}
     * and pnums {1,3} give {"pids":["p1","p2"],"prices":[100,250],"pnums":[1,3]}.
     */
    public boolean sendAvailableCoupons(String[] pids, int[] prices, int[] pnums, CouponServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            // A null array stays null under its key instead of becoming an empty array, and each
            // key has its own try, so a failure on one key still lets the others go out.
            JSONArray input = (null != pids) ? new JSONArray() : null;
            if (null != pids) {
                for (String value : pids) {
                    input.add(value);
                }
            }

            data.put("pids", input);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray input = (null != prices) ? new JSONArray() : null;
            if (null != prices) {
                for (int value : prices) {
                    input.add(value);
                }
            }

            data.put("prices", input);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            JSONArray input = (null != pnums) ? new JSONArray() : null;
            if (null != pnums) {
                for (int value : pnums) {
                    input.add(value);
                }
            }

            data.put("pnums", input);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return RpcClient.invoke(callback, "loadAvaliableCoupons", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadAvailableCoupons();
    }
}
