package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.json.CodeNameDto;

/**
 * Finds the served city nearest to a location ({lat, lng}). Remote method "getNearestCity".
 */
public class NearestAddressRequest extends ProxyRequest<CodeNameDto> {

    public NearestAddressRequest() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Null when the answer cannot be converted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public CodeNameDto parseResponse() {
        try {
            return (CodeNameDto) JsonConverter.convert(getPayload(), CodeNameDto.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean queryNearestAddress(double[] location) {
        JSONObject params = new JSONObject();
        // {30.5, 120.1} goes out as [30.5,120.1]; a null location as null.
        JSONArray position = null;
        if (location != null) {
            position = new JSONArray();
            for (double val : location) {
                position.add(val);
            }
        }
        params.put("loc", position);
        return RpcClient.invoke(new AddressServiceConfig(), "getNearestCity", params, this);
    }
}
