/*
 * Fetches a user's favourite products for a shop and reads the reply as a single ProductCategory.
 * requestUserCollectContent sends {"shopId"} as "getUserCollectContent" via the given
 * ShopServiceConfig. parseResponse converts the stored payload through fetchResult, returning null
 * if conversion throws.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.ProductCategory;

/**
 * 查询用户的收藏商品列表
 *
 */
public class UserCollectContentQuery extends ProxyRequest {
	public UserCollectContentQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	public ProductCategory fetchResult() {
		ProductCategory result;
		try {
			result = (ProductCategory) JsonConverter.convert(getPayload(), ProductCategory.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestUserCollectContentDefault(String shopId) {
		return requestUserCollectContent(shopId, new ShopServiceConfig());
	}

	public boolean requestUserCollectContent(String shopId, ShopServiceConfig serviceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceConfig, "getUserCollectContent", jsonObject, this);
	}
}
