/*
 * Fetches the details of a set of shops by its id and reads them as a ShopGroup. requestShopSet
 * sends {"shopSetId"} as "getShopSet" with this request attached. parseResponse, declared last,
 * delegates to fetchResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.ShopGroup;

/**
 * 查询店铺集合详情
 */
public class ShopSetQuery extends ProxyRequest {
	public ShopSetQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	public boolean requestShopSetDefault(String shopSetId) {
		return requestShopSet(shopSetId, new ShopServiceConfig());
	}

	public boolean requestShopSet(String shopSetId, ShopServiceConfig serviceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("shopSetId", shopSetId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceConfig, "getShopSet", jsonObject, this);
	}

	/**
	 * A conversion failure yields null after the stack trace is printed. isCacheable() is handed
	 * to the converter unchanged.
	 */
	public ShopGroup fetchResult() {
		ShopGroup tmpResult;
		try {
			tmpResult = (ShopGroup) JsonConverter.convert(getPayload(), ShopGroup.class, null, 0, isCacheable());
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
