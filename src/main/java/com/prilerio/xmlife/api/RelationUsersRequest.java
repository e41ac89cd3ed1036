/*
 * Pages through related users and returns them as a list of UserProfile. queryRelationUsers builds
 * a CouponServiceConfig and delegates to sendRelationUsers, which packs the paging values and
 * calls the remote method "getRelationUser" through RpcClient.invoke with this request.
 * parseResponse converts the payload through loadRelationUsers.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.coupon.UserProfile;

import java.util.List;

public class RelationUsersRequest extends ProxyRequest {
    public RelationUsersRequest() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    public List<UserProfile> loadRelationUsers() {

        List<UserProfile> value = null;
        try {
            Class<?> cls = List.class;
            // The element type is passed apart from List.class because the list class alone
            // carries no type argument.
            Class<?>[] args = { UserProfile.class };
            value = (List<UserProfile>)JsonConverter.convert(getPayload(), cls, args, 0, isCacheable());
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    public boolean queryRelationUsers(int offset, int count) {
        CouponServiceConfig config = new CouponServiceConfig();
        return sendRelationUsers(offset, count, config);
    }

    public boolean sendRelationUsers(int offset, int count, CouponServiceConfig callback) {
        JSONObject data = new JSONObject();

        try {
            // Values are sent as given: offset 0 and count 20 become {"offset":0,"count":20}.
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

        return RpcClient.invoke(callback, "getRelationUser", data, this);
    }

    @Override
    public Object parseResponse() {
        return loadRelationUsers();
    }
}
