/*
 * Changes a product's quantity in the cart and gets back the full cart detail in one call,
 * "editAndReturnDetail". The reply is read as a list of ShopPromotions, the same shape
 * ShoppingCartDetailQuery reads. ShoppingCartEditRequest, by contrast, edits without reading any
 * reply data.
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
 * 编辑件数并返回购物车详细明细
 *
 */
public class ShoppingCartEditDetailRequest extends ProxyRequest {
	public ShoppingCartEditDetailRequest() {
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
			// Passes ShopPromotions.class as the element type for the raw List. A throwing
			// conversion is printed and returns null.
			result = (List<ShopPromotions>) JsonConverter.convert(getPayload(), List.class, new Class[]{ShopPromotions.class}, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestEditAndReturnDetailDefault(String productId, int count) {
		return requestEditAndReturnDetail(productId, count, new ShoppingCartService());
	}

	public boolean requestEditAndReturnDetail(String productId, int count, ShoppingCartService shoppingCartService) {
		JSONObject jsonObject = new JSONObject();
		// 商品productId
		try {
			jsonObject.put("productId", productId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// count is sent as given with no range check here, so a zero or negative value reaches
			// the service unchanged.
			jsonObject.put("count", count);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(shoppingCartService, "editAndReturnDetail", jsonObject, this);
	}
}
