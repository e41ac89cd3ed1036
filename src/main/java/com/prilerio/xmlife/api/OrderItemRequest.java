/*
 * Sends getChargeCardBatch for one batch id and turns the answer's payload into a single
 * BatchInfo.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.payment.BatchInfo;

/**
 * Loads one charge card batch. Remote method "getChargeCardBatch".
 */
public class OrderItemRequest extends ProxyRequest<BatchInfo> {

    public OrderItemRequest() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Null when the answer cannot be converted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BatchInfo parseResponse() {
        try {
            // Any conversion or cast error is printed and turns into null, so null means either no
            // batch or a bad answer.
            return (BatchInfo) JsonConverter.convert(getPayload(), BatchInfo.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean getChargeCardBatch(int batchId) {
        JSONObject params = new JSONObject();
        // The batch id goes out as the int parameter "batchId", for example {"batchId":7}.
        params.put("batchId", batchId);
        return RpcClient.invoke(new ChargeCardConfig(), "getChargeCardBatch", params, this);
    }
}
