/*
 * Fetches share settings through the getShareConfig RPC with an empty payload and converts the
 * reply into a ShareConfigData. The Default entry uses a new CustomerServiceConfig, and
 * parseResponse returns getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.share.ShareConfigData;

public class ShareConfigRequest extends ProxyRequest {

    public ShareConfigRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns null when conversion throws. The exception is printed and not rethrown.
     */
    public ShareConfigData getResult() {
        ShareConfigData result = null;
        try {
            result = (ShareConfigData) JsonConverter.convert(getPayload(), com.prilerio.xmlife.dto.share.ShareConfigData.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean requestShareConfigDefault() {
        return requestShareConfig(new CustomerServiceConfig());
    }

    public boolean requestShareConfig(CustomerServiceConfig serviceConfig) {
        String methodName = "getShareConfig";
        JSONObject payload = new JSONObject();
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

}
