/*
 * Pages through the user's coupons and returns them as a UserCouponList. queryUserCoupons builds a
 * CouponServiceConfig and delegates to sendUserCoupons, which packs the paging values and calls
 * "loadUserCouponsForVersion_1_7" through RpcClient.invoke with this request. parseResponse
 * converts the payload through loadUserCoupons.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.coupon.UserCouponList;

public class UserCouponsRequest extends ProxyRequest {
    public UserCouponsRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public UserCouponList loadUserCoupons() {

        UserCouponList value = null;
        try {
            Class<?> cls = UserCouponList.class;
            // Null is returned if conversion throws, since the exception is only printed.
            value = (UserCouponList)JsonConverter.convert(getPayload(), cls, null, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryUserCoupons(int offset, int count) {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendUserCoupons(offset, count, config);
    }

    public boolean sendUserCoupons(int offset, int count, CouponServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            // Values go out unchecked: offset 40 and count 20 become {"offset":40,"count":20}.
            data.put("offset", offset);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        try {
            data.put("count", count);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return RpcClient.invoke(callback, "loadUserCouponsForVersion_1_7", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadUserCoupons();
    }
}
