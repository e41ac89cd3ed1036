/*
 * Lists the products of one brand within a shop. requestSameBrandProducts sends shopId and brandId
 * as "getSameBrandProductsByBrandId" with the given ShopServiceConfig, and the Default variant
 * supplies a new one. parseResponse reads the reply as a List of Product through fetchResult.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.List;

public class SameBrandProductsQuery extends ProxyRequest {
	public SameBrandProductsQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	public List<Product> fetchResult() {
		List<Product> result;
		try {
			// Product.class is the element type argument for the raw List. If conversion throws,
			// the trace is printed and null is returned, so null means no usable reply rather than
			// an empty list.
			result = (List<Product>) JsonConverter.convert(getPayload(), List.class, new Class[]{Product.class}, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestSameBrandProductsDefault(String shopId, String brandId) {
		return requestSameBrandProducts(shopId, brandId, new ShopServiceConfig());
	}

	public boolean requestSameBrandProducts(String shopId, String brandId, ShopServiceConfig serviceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// brand id
		try {
			jsonObject.put("brandId", brandId);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return RpcClient.invoke(serviceConfig, "getSameBrandProductsByBrandId", jsonObject, this);
	}
}
