/*
 * Fetches one product's details by id from the shop service and reads the reply as a Product.
 * fetchProductDetail supplies a new ShopServiceConfig to requestProductDetail. That method sends
 * {"productId": id} as "getProductDetail" through RpcClient.invoke and returns its boolean.
 * parseResponse then converts the payload with fetchResult, which yields null if conversion
 * throws.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.Product;

/**
 * 商品明细查询接口(参数-product id)
 *
 */
public class ProductDetailQuery extends ProxyRequest {
	public ProductDetailQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	public Product fetchResult() {
		Product result;
		try {
			result = (Product) JsonConverter.convert(getPayload(), Product.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean fetchProductDetail(String productId) {
		return requestProductDetail(productId, new ShopServiceConfig());
	}


	public boolean requestProductDetail(String productId, ShopServiceConfig serviceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("productId", productId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceConfig, "getProductDetail", jsonObject, this);
	}
}
