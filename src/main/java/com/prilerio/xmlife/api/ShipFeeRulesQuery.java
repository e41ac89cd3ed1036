/*
 * Fetches a shop's delivery fee rules from the shop service as a list of strings.
 * requestShipFeeRules sends {"shopId"} as "getShipFeeRules" and attaches this request.
 * parseResponse, declared last, then converts the stored payload through fetchResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

import java.util.List;

/**
 * 查询店铺配送规则配置。
 *
 */
public class ShipFeeRulesQuery extends ProxyRequest {
	public ShipFeeRulesQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	public boolean requestShipFeeRulesDefault(String shopId) {
		return requestShipFeeRules(shopId, new ShopServiceConfig());
	}

	public boolean requestShipFeeRules(String shopId, ShopServiceConfig serviceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceConfig, "getShipFeeRules", jsonObject, this);
	}

	public List<String> fetchResult() {
		List<String> tmpResult;
		try {
			// String.class is passed as the list's element type. Any conversion exception is
			// printed and leaves null as the result.
			tmpResult = (List<String>) JsonConverter.convert(getPayload(), List.class, new Class[]{String.class}, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			tmpResult = null;
		}
		return tmpResult;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}
}
