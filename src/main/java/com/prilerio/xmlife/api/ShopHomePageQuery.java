/*
 * Loads the layout of a shop's home page. requestHomePageLayout puts shopId into a JSON object and
 * invokes "getShopHomePageLayout" on the given ShopServiceConfig with this request attached.
 * parseResponse then reads the payload as a ShopHome.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.ShopHome;

/**
 * 店铺主页布局
 */
public class ShopHomePageQuery extends ProxyRequest {
	public ShopHomePageQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	/**
	 * Prints the trace and returns null if the payload cannot be converted to ShopHome, so callers
	 * must check for null.
	 */
	public ShopHome fetchResult() {
		ShopHome result;
		try {
			result = (ShopHome) JsonConverter.convert(getPayload(), ShopHome.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestHomePageLayoutDefault(String shopId) {
		return requestHomePageLayout(shopId, new ShopServiceConfig());
	}

	public boolean requestHomePageLayout(String shopId, ShopServiceConfig serviceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceConfig, "getShopHomePageLayout", jsonObject, this);
	}
}
