/*
 * Deletes an address through the deleteAddress RPC and reads the reply as an Integer. The call is
 * routed with an AddressServiceConfig rather than the deal config. deleteAddressDefault supplies a
 * new AddressServiceConfig, and parseResponse delegates to getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class DeleteAddressRequest extends ProxyRequest {

    public DeleteAddressRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * A null result or a failed conversion becomes 0, so callers always get a number and never
     * null.
     */
    public Integer getResult() {
        Integer result = null;
        try {
            result = (Integer) JsonConverter.convert(getPayload(), java.lang.Integer.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(result == null) {
            result = 0;
        }
        return result;
    }

    public boolean deleteAddress(String addressId, AddressServiceConfig addressServiceConfig) {
        String methodName = "deleteAddress";
        JSONObject payload = new JSONObject();
        try {
            // addressId is a String and is put as given, including null. A put failure is printed
            // and the RPC is still invoked.
            payload.put("addressId", addressId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(addressServiceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        Object response = getResult();
        return response;
    }

    public boolean deleteAddressDefault(String addressId) {
        return deleteAddress(addressId, new AddressServiceConfig());
    }

}
