/*
 * Fetches a shop's category tree through the "getCategoryHierarchy" RPC, sending only shopId, and
 * converts the payload into a ProductCategory array. A caller starts with getCategoryHierarchy,
 * whose boolean is whatever RpcClient.invoke returns. The typed data comes afterwards from
 * parseResponse, which runs invokeRemote over getPayload().
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.ProductCategory;

public class CategoryHierarchyApi extends ProxyRequest<ProductCategory[]> {

	public CategoryHierarchyApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public ProductCategory[] parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #getCategoryHierarchy(String, ShopServiceConfig)}，搜索商铺分类
	 * @return ProductCategory[],
	 */
	public ProductCategory[] invokeRemote() {
		ProductCategory[] result = null;
		
		try {
			// If conversion throws, the exception is only printed and the method returns null.
			result = (ProductCategory[]) JsonConverter.convert(getPayload(), ProductCategory[].class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 搜索商铺分类
	 * @param shopId (String)商铺Id
	 * @return BooleanResult, 成功
	 */
	public boolean getCategoryHierarchy(String shopId) {
		// Defaults to a new ShopServiceConfig.
		return getCategoryHierarchy(shopId, new ShopServiceConfig());
	}
	
	/**
	 * 搜索商铺分类
	 * @param shopId (String)商铺Id
	 * @return BooleanResult, 成功
	 */
	public boolean getCategoryHierarchy(String shopId, ShopServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return RpcClient.invoke(usedService, "getCategoryHierarchy", req_data, this);
	}
}
