/*
 * Tells the shopping-cart service that the user's area changed and reads the returned cart as a
 * ShoppingCart. requestSwitchArea sends a location array, a returnType code and a
 * productTemplateId as "switchArea". requestSwitchAreaDefault supplies a new ShoppingCartService.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.cart.ShoppingCart;

/**
 * 地址切换
 *
 */
public class SwitchAreaRequest extends ProxyRequest {
	public SwitchAreaRequest() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	public ShoppingCart fetchResult() {
		ShoppingCart result;
		try {
			// Converts the payload to ShoppingCart with no type arguments. On any exception the
			// trace is printed and null is returned.
			result = (ShoppingCart) JsonConverter.convert(getPayload(), ShoppingCart.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestSwitchAreaDefault(double[] loc, int returnType, String productTemplateId) {
		return requestSwitchArea(loc, returnType, productTemplateId, new ShoppingCartService());
	}

	public boolean requestSwitchArea(double[] loc, int returnType, String productTemplateId, ShoppingCartService shoppingCartService) {
		JSONObject jsonObject = new JSONObject();
		try {
			// A null loc is sent as a null value, not an empty array. A non-null array is copied
			// element by element, e.g. {a, b} becomes [a, b].
			JSONArray locArr = loc == null ? null : new JSONArray();
			if (loc != null) {
				for (double l : loc) {
					locArr.add(l);
				}
			}
			jsonObject.put("loc", locArr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// returnType 返回结果类型
		try {
			// returnType is passed through as an int with no check here.
			jsonObject.put("returnType", returnType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			jsonObject.put("productTemplateId", productTemplateId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(shoppingCartService, "switchArea", jsonObject, this);
	}
}
