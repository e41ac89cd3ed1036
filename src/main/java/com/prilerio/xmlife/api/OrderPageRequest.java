package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.payment.CardRechargeResult;

/**
 * Buys a card of the given batch with the given pay way; the answer holds the charge id and the pay data. Remote method "buyChargeCard".
 */
public class OrderPageRequest extends ProxyRequest<CardRechargeResult> {

    public OrderPageRequest() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Null when the answer cannot be converted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public CardRechargeResult parseResponse() {
        try {
            return (CardRechargeResult) JsonConverter.convert(getPayload(), CardRechargeResult.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean buyChargeCard(long batchId, int payWay) {
        JSONObject params = new JSONObject();
        params.put("batchId", batchId);
        params.put("payWay", payWay);
        return RpcClient.invoke(new ChargeCardConfig(), "buyChargeCard", params, this);
    }
}
