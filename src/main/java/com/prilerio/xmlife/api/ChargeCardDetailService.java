/*
 * Queries charge-card details over RPC. queryChargeCardDetailDefault uses a new ChargeCardConfig,
 * and queryChargeCardDetail sends the code under the method name chargeCardDetail. parseResponse
 * delegates to getDetail, which turns the payload into a BatchRefundResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.xmlife.dto.payment.BatchRefundResult;

@SuppressWarnings({"serial", "unchecked"})
public class ChargeCardDetailService extends ProxyRequest {

    public ChargeCardDetailService() {
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public Object parseResponse() {
        return getDetail();
    }

    public BatchRefundResult getDetail() {
        BatchRefundResult result = null;
        try {
            // Any conversion failure is printed and null is returned, so callers must handle a
            // null detail.
            result = (BatchRefundResult) JsonConverter.convert(getPayload(),
                    BatchRefundResult.class, null, 0, isCacheable());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

	public boolean queryChargeCardDetailDefault(String code) {
		return queryChargeCardDetail(code, new ChargeCardConfig());
	}

    public boolean queryChargeCardDetail(String code,
                                         ChargeCardConfig callback) {
        JSONObject params = new JSONObject();
        // The code goes under the key code; a failing put is only printed, and invoke is still
        // called.
        try {
            params.put("code", code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RpcClient.invoke(callback, "chargeCardDetail", params, this);
    }
}
