package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.payment.BatchRefundResult;

/**
 * Recharges the account with the charge card of the given code; the answer tells the amount added. Remote method "rechargeByChargeCard".
 */
public class OrderByCodeRequest extends ProxyRequest<BatchRefundResult> {

    public OrderByCodeRequest() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Null when the answer cannot be converted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BatchRefundResult parseResponse() {
        try {
            return (BatchRefundResult) JsonConverter.convert(getPayload(), BatchRefundResult.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean rechargeByChargeCard(String code) {
        JSONObject params = new JSONObject();
        params.put("code", code);
        return RpcClient.invoke(new ChargeCardConfig(), "rechargeByChargeCard", params, this);
    }
}
