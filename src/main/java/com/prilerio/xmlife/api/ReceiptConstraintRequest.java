/*
 * Reads a balance limit from the getReceiptContraint RPC with an empty payload and converts the
 * reply into a BalanceLimit. The Default entry builds a new DealServiceConfig, and parseResponse
 * returns getResult's object.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.payment.BalanceLimit;

public class ReceiptConstraintRequest extends ProxyRequest {

    public ReceiptConstraintRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns null when conversion throws. There is no fallback value, unlike the Integer requests
     * that default to 0.
     */
    public BalanceLimit getResult() {
        BalanceLimit result = null;
        try {
            result = (BalanceLimit) JsonConverter.convert(getPayload(), com.prilerio.xmlife.dto.payment.BalanceLimit.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean getReceiptContraintDefault() {
        return getReceiptContraint(new DealServiceConfig());
    }

    public boolean getReceiptContraint(DealServiceConfig dealServiceConfig) {
        // The RPC name string must match the remote method exactly, so its spelling is part of the
        // contract.
        String methodName = "getReceiptContraint";
        JSONObject payload = new JSONObject();
        return RpcClient.invoke(dealServiceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        Object response = getResult();
        return response;
    }

}
