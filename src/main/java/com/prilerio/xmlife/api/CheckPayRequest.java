/*
 * Submits a payment check for a deal through the checkPay RPC and converts the reply into a
 * PayResult. Four fields go into a JSON payload, each put in its own try block so one failure does
 * not stop the rest. The Default entry uses a fresh DealServiceConfig, and parseResponse returns
 * getResult, which yields null when conversion throws.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.deal.PayResult;
import com.prilerio.xmlife.common.PaymentType;

public class CheckPayRequest extends ProxyRequest {

    public CheckPayRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    public PayResult getResult() {
        PayResult result = null;
        try {
            result = (PayResult) JsonConverter.convert(getPayload(), com.prilerio.xmlife.dto.deal.PayResult.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * payWay and the balance flag are forwarded unchanged, with no range check in this class.
     */
    public boolean checkPayDefault(long dealId, boolean isPayAllByBalance, int payWay, PaymentType paymentType) {
        return checkPay(dealId, isPayAllByBalance, payWay, paymentType, new DealServiceConfig());
    }

    public boolean checkPay(long dealId, boolean isPayAllByBalance, int payWay, PaymentType paymentType, DealServiceConfig dealServiceConfig) {
        String methodName = "checkPay";
        JSONObject payload = new JSONObject();
        try {
            payload.put("dealId", dealId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("isPayAllByBalance", isPayAllByBalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("payWay", payWay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The enum is sent as its numeric code, and a null paymentType is sent as 0 rather
            // than left out. For example, checkPay(7, true, 2, null, cfg) posts paymentType 0.
            payload.put("paymentType", paymentType == null ? 0 : paymentType.getCode());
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
