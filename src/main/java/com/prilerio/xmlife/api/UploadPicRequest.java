/*
 * Uploads picture bytes through the uploadPic RPC and reads the reply as a String. The Default
 * entry creates a CustomerServiceConfig, and parseResponse returns getResult, which is null when
 * conversion throws.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;

public class UploadPicRequest extends ProxyRequest {

    public UploadPicRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    public String getResult() {
        String result = null;
        try {
            result = (java.lang.String) JsonConverter.convert(getPayload(), java.lang.String.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean uploadPicDefault(byte[] pic) {
        return uploadPic(pic, new CustomerServiceConfig());
    }

    public boolean uploadPic(byte[] pic, CustomerServiceConfig serviceConfig) {
        String methodName = "uploadPic";
        JSONObject payload = new JSONObject();
        // The bytes are attached to this request with putBinaryData instead of going into the JSON
        // payload. The payload passed to invoke therefore stays empty.
        putBinaryData("pic", pic);
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

}
