/*
 * Fetches the assembled shopping-cart detail and reads it as a list of ShopPromotions. The caller
 * can ask the service to check whether products are still on sale. requestShoppingCartDetail sends
 * that flag as "getShoppingCartDetail" through the given ShoppingCartService, and the Default
 * variant creates one.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.ShopPromotions;

import java.util.List;

/**
 * 获取购物车组装好的明细。可以选择是否校验商品是否下架。
 *
 */
public class ShoppingCartDetailQuery extends ProxyRequest {
	public ShoppingCartDetailQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	public List<ShopPromotions> fetchResult() {
		List<ShopPromotions> result;
		try {
			// ShopPromotions.class is the list's element type argument. Null is returned if
			// conversion throws, which differs from an empty cart list.
			result = (List<ShopPromotions>) JsonConverter.convert(getPayload(), List.class, new Class[]{ShopPromotions.class}, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestShoppingCartDetailDefault(boolean needVerify) {
		return requestShoppingCartDetail(needVerify, new ShoppingCartService());
	}

	public boolean requestShoppingCartDetail(boolean needVerify, ShoppingCartService shoppingCartService) {
		JSONObject jsonObject = new JSONObject();
		// false: 不需要校验商品 true: 需要校验
		try {
			// The parameter needVerify is sent under the key "isNeedVerify".
			jsonObject.put("isNeedVerify", needVerify);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(shoppingCartService, "getShoppingCartDetail", jsonObject, this);
	}
}
