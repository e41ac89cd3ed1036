/*
 * Sends getChargeCardBatches with no parameters and turns the payload into a BatchInfo array.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.payment.BatchInfo;

/**
 * Lists the charge card batches on sale. Remote method "getChargeCardBatches".
 */
public class OrderListRequest extends ProxyRequest<BatchInfo[]> {

    public OrderListRequest() {
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Null when the answer cannot be converted.
     */
    @Override
    @SuppressWarnings("unchecked")
    public BatchInfo[] parseResponse() {
        try {
            // On any conversion or cast error the stack trace is printed and null is returned, not
            // an empty array.
            return (BatchInfo[]) JsonConverter.convert(getPayload(), BatchInfo[].class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public boolean getChargeCardBatches() {
        JSONObject params = new JSONObject();
        // A new ChargeCardConfig is built for each call, and invoke's boolean is returned as is.
        return RpcClient.invoke(new ChargeCardConfig(), "getChargeCardBatches", params, this);
    }
}
