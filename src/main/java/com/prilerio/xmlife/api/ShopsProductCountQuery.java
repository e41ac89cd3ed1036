/*
 * Counts, for each of several shops, the products matching a name. requestProductCount sends the
 * name and the shop id list as "queryShopsProductCount". parseResponse later reads the reply as a
 * map from String key to Long count.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

import java.util.List;
import java.util.Map;

/**
 * 查询店铺的商品数量
 *
 */
public class ShopsProductCountQuery extends ProxyRequest {
	public ShopsProductCountQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	public Map<String, Long> fetchResult() {
		Map<String, Long> tmpResult;
		try {
			// String.class and Long.class are passed as the map's key and value types, in that
			// order. A failed conversion gives null, not an empty map.
			tmpResult = (Map<String, Long>) JsonConverter.convert(getPayload(), Map.class, new Class[]{String.class, Long.class}, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			tmpResult = null;
		}
		return tmpResult;
	}

	public boolean requestProductCountDefault(String productName, List<String> shopIds) {
		return requestProductCount(productName, shopIds, new ShopServiceConfig());
	}

	public boolean requestProductCount(String productName, List<String> shopIds, ShopServiceConfig serviceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("productName", productName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A null shopIds is sent as a null "shopIds", and an empty list becomes an empty JSON
			// array. Otherwise ids are copied in list order.
			JSONArray shopIdList = shopIds == null ? null : new JSONArray();
			if (shopIds != null) {
				for (String s : shopIds) {
					shopIdList.add(s);
				}
			}
			jsonObject.put("shopIds", shopIdList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceConfig, "queryShopsProductCount", jsonObject, this);
	}
}
