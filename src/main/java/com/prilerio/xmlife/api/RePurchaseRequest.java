/*
 * Asks the shopping-cart service to buy again the items of an earlier deal, sending the deal id
 * and a location under "rePurchase". fetchResult always returns null, so the boolean from
 * RpcClient.invoke is the only result a caller gets.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

/**
 * 商品重买
 *
 */
public class RePurchaseRequest extends ProxyRequest {
	public RePurchaseRequest() {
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

	public boolean requestRePurchaseDefault(Long dealId, double[] userLoc) {
		return requestRePurchase(dealId, userLoc, new ShoppingCartService());
	}

	public boolean requestRePurchase(Long dealId, double[] userLoc, ShoppingCartService shoppingCartService) {
		JSONObject jsonObject = new JSONObject();
		// 重买订单ID
		try {
			jsonObject.put("dealId", dealId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A null userLoc is sent as a null "loc" rather than an empty array. Otherwise the
			// coordinates are copied in order into a JSON array, e.g. {a, b} becomes [a, b].
			JSONArray loc = userLoc == null ? null : new JSONArray();
			if (userLoc != null) {
				for (double d : userLoc) {
					loc.add(d);
				}
			}
			jsonObject.put("loc", loc);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(shoppingCartService, "rePurchase", jsonObject, this);
	}
}
