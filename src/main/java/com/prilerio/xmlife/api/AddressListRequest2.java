/*
 * Sends the address service's getCities call with an empty parameter object and turns the answer's
 * payload into a CodeNameDto array.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.json.CodeNameDto;

/**
 * Lists the cities served, as code and name. Remote method "getCities".
 */
public class AddressListRequest2 extends ProxyRequest<CodeNameDto[]> {

    public AddressListRequest2() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Null when the answer cannot be converted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public CodeNameDto[] parseResponse() {
        try {
            // Any exception, including a failed cast, is printed and becomes null. A caller
            // therefore sees the same null for a bad payload as for an empty one.
            return (CodeNameDto[]) JsonConverter.convert(getPayload(), CodeNameDto[].class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean queryAddressList() {
        JSONObject params = new JSONObject();
        // A new AddressServiceConfig is made on each call, and the boolean is whatever
        // RpcClient.invoke returns.
        return RpcClient.invoke(new AddressServiceConfig(), "getCities", params, this);
    }
}
