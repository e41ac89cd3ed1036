/*
 * Requests keyword suggestions for a shop from the shop service and reads the reply as a list of
 * CategorySearch. requestSuggestions sends shopId and keyword as
 * "searchProductSuggestionsWithCategory" through RpcClient.invoke. It passes this request along so
 * parseResponse can later read the reply payload.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.search.CategorySearch;

import java.util.List;

/**
 * 商品联想词接口
 *
 */
public class ProductSuggestionQuery extends ProxyRequest {
	public ProductSuggestionQuery() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public Object parseResponse() {
		return fetchResult();
	}

	public List<CategorySearch> fetchResult() {
		List<CategorySearch> result;
		try {
			// List.class alone carries no element type, so CategorySearch.class is passed as the
			// single type argument for the converter. The cast is unchecked, and a throwing
			// conversion returns null.
			result = (List<CategorySearch>) JsonConverter.convert(getPayload(), List.class, new Class[]{CategorySearch.class}, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	public boolean requestSuggestionsDefault(String shopId, String keyword) {
		return requestSuggestions(shopId, keyword, new ShopServiceConfig());
	}

	public boolean requestSuggestions(String shopId, String keyword, ShopServiceConfig shopServiceConfig) {
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			jsonObject.put("keyword", keyword);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(shopServiceConfig, "searchProductSuggestionsWithCategory", jsonObject, this);
	}
}
