/*
 * Runs a paged, sortable product search within a shop and category and reads the reply as a
 * Product array. The class is typed as ProxyRequest<Product[]>, so parseResponse returns Product[]
 * directly instead of Object. requestSearch copies seven arguments into a JSON object and sends it
 * as "searchProductWithCategory". requestSearchDefault supplies a new ShopServiceConfig.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.Product;

/**
 * 搜索结果查询。
 */

public class ProductSearchQuery extends ProxyRequest<Product[]> {
	public ProductSearchQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Product[] parseResponse() {
		return fetchResult();
	}

	/**
	 * Converts to the array class Product[] itself, so no element type argument is passed. A
	 * throwing conversion prints its trace and gives null.
	 */
	public Product[] fetchResult() {
		Product[] result;
		try {
			result = (Product[]) JsonConverter.convert(getPayload(), Product[].class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestSearchDefault(String shopId, String name, String categoryId, int offset, int size, String sortType, String sortValue) {
		return requestSearch(shopId, name, categoryId, offset, size, sortType, sortValue, new ShopServiceConfig());
	}

	public boolean requestSearch(String shopId, String name, String categoryId, int offset, int size, String sortType, String sortValue, ShopServiceConfig shopServiceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			jsonObject.put("name", name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			jsonObject.put("categoryId", categoryId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			jsonObject.put("offset", offset);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The size parameter is sent under the key "pageSize", not "size"; offset keeps its
			// own name.
			jsonObject.put("pageSize", size);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// sortType goes out under the key "sortField", while sortValue keeps its own name.
			jsonObject.put("sortField", sortType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			jsonObject.put("sortValue", sortValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Each field is put in its own try block, so a failing put only prints a trace and the
		// call still goes out with the other fields.
		return RpcClient.invoke(shopServiceConfig, "searchProductWithCategory", jsonObject, this);
	}

}
