/*
 * Pages through reward records and returns them as a list of UserAccount. queryRewardRecords
 * builds a CouponServiceConfig and delegates to sendRewardRecords, which packs the paging values
 * and calls "getRewardRecordList" through RpcClient.invoke with this request. parseResponse
 * converts the payload through loadRewardRecords.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.coupon.UserAccount;

import java.util.List;

public class RewardRecordsRequest extends ProxyRequest {
    public RewardRecordsRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public List<UserAccount> loadRewardRecords() {

        List<UserAccount> value = null;
        try {
            Class<?> cls = List.class;
            Class<?>[] args = { UserAccount.class };
            // The list's element type is passed separately for the converter; a failure leaves
            // null.
            value = (List<UserAccount>)JsonConverter.convert(getPayload(), cls, args, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryRewardRecords(int offest, int count) {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendRewardRecords(offest, count, config);
    }

    public boolean sendRewardRecords(int offest, int count, CouponServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            // The key is "offest" exactly as written, so offest 0 and count 20 give
            // {"offest":0,"count":20}.
            data.put("offest", offest);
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

        return RpcClient.invoke(callback, "getRewardRecordList", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadRewardRecords();
    }
}
