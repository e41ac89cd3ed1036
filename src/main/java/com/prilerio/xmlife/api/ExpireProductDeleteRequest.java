/*
 * Asks the shopping-cart service to remove expired products for a given delivery time and reads
 * back the resulting cart detail as a CartPriceInfo. requestDeleteExpireProduct puts the single
 * "deliveryTime" value into a JSON object. It passes that object to RpcClient.invoke under
 * "deleteExpireProductAndReturnDetail", with this request attached so parseResponse can later
 * convert the payload via fetchResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.cart.CartPriceInfo;

/**
 * 过期商品删除，并返回删除后的购物车明细
 *
 */
public class ExpireProductDeleteRequest extends ProxyRequest {
	public ExpireProductDeleteRequest() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	/**
	 * Returns null after printing the trace when conversion of the payload throws, so null stands
	 * for an unreadable reply.
	 */
	public CartPriceInfo fetchResult() {
		CartPriceInfo result;
		try {
			result = (CartPriceInfo) JsonConverter.convert(getPayload(), CartPriceInfo.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestDeleteExpireProductDefault(long deliveryTime) {
		return requestDeleteExpireProduct(deliveryTime, new ShoppingCartService());
	}

	public boolean requestDeleteExpireProduct(long deliveryTime, ShoppingCartService shoppingCartService) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("deliveryTime", deliveryTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(shoppingCartService, "deleteExpireProductAndReturnDetail", jsonObject, this);
	}
}
