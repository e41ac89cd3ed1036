/*
 * Pages through refund messages with the getRefunds RPC and converts the reply into a list of
 * MessageDto. offset and count fill the payload, which is sent under a CustomerServiceConfig.
 * parseResponse returns getResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.payment.MessageDto;

import java.util.List;

public class RefundsRequest extends ProxyRequest {

    public RefundsRequest() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    public List<MessageDto> getResult() {
        List<MessageDto> result = null;
        try {
            // MessageDto is given as the element class because the List cast is unchecked. Returns
            // null on failure.
            result = (List<MessageDto>) JsonConverter.convert(getPayload(), java.util.List.class, new Class<?>[]{MessageDto.class}, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public boolean requestRefundsDefault(int offset, int count) {
        return requestRefunds(offset, count, new CustomerServiceConfig());
    }

    public boolean requestRefunds(int offset, int count, CustomerServiceConfig serviceConfig) {
        String methodName = "getRefunds";
        JSONObject payload = new JSONObject();
        try {
            // offset and count are forwarded with no bounds check, and each put failure is printed
            // and skipped.
            payload.put("offset", offset);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            payload.put("count", count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(serviceConfig, methodName, payload, this);
    }

    @Override
    public Object parseResponse() {
        return getResult();
    }

}
