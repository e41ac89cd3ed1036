/*
 * Sends a deal id to the cancelDealWithLimit RPC and maps the integer code in the reply to a
 * CancelResult. The Default entry supplies a new DealServiceConfig. RpcClient.invoke is given this
 * object, and its parseResponse decodes the reply through getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.order.cancel.CancelResult;

public class CancelDealRequest extends ProxyRequest {

    public CancelDealRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns null only when decoding throws. A missing integer is treated as code 0 and still
     * passed to CancelResult.fromCode.
     */
    public CancelResult getResult() {
        CancelResult result = null;
        try {
            Integer enumValue = JsonConverter.toInteger(getPayload());
            result = CancelResult.fromCode(enumValue == null ? 0 : enumValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean cancelDealWithLimitDefault(long dealId) {
        return cancelDealWithLimit(dealId, new DealServiceConfig());
    }

    public boolean cancelDealWithLimit(long dealId, DealServiceConfig dealServiceConfig) {
        String methodName = "cancelDealWithLimit";
        JSONObject payload = new JSONObject();
        try {
            // An exception from put is printed and swallowed, so the RPC is still invoked even if
            // dealId could not be added.
            payload.put("dealId", dealId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(dealServiceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        Object response = getResult();
        return response;
    }

}
