/*
 * Sets a product's quantity in the cart via "editShoppingCart" on a ShoppingCartService.
 * fetchResult always returns null, so the boolean from RpcClient.invoke is the only outcome a
 * caller sees.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

/**
 * 购物车修改商品数量
 */
public class ShoppingCartEditRequest extends ProxyRequest {
	public ShoppingCartEditRequest() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	public Void fetchResult() {
		return null;
	}

	public boolean requestEditDefault(String productId, int count) {
		return requestEdit(productId, count, new ShoppingCartService());
	}

	public boolean requestEdit(String productId, int count, ShoppingCartService shoppingCartService) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("productId", productId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 商品数量
		try {
			// No check is made on count, so any int, including zero or a negative value, is sent
			// as is.
			jsonObject.put("count", count);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(shoppingCartService, "editShoppingCart", jsonObject, this);
	}
}
