/*
 * Sends a "getCategoryByName" RPC to the shop service with a shop id and a category name, then
 * turns the reply payload into a single ProductCategory. getCategoryByName builds the JSON request
 * and hands it, together with this request object, to RpcClient.invoke. parseResponse later
 * returns invokeRemote, which converts getPayload().
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.ProductCategory;

public class CategoryByNameApi extends ProxyRequest {

	public CategoryByNameApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * The class extends the raw ProxyRequest, so the converted category comes back typed as
	 * Object.
	 */
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #getCategoryByName(String, String)}，根据名称搜索分类
	 * @return ProductCategory,
	 */
	public ProductCategory invokeRemote() {
		ProductCategory result = null;
		
		// Any conversion failure is printed and swallowed, so callers get null rather than an
		// exception.
		try {
			result = (ProductCategory) JsonConverter.convert(getPayload(), ProductCategory.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 根据名称搜索分类
	 * @param shopId (String)商铺Id
	 * @param name (String)分类名称
	 * @return BooleanResult, 成功
	 */
	public boolean getCategoryByName(String shopId, String name) {
		// The short form builds a new ShopServiceConfig for every call.
		return getCategoryByName(shopId, name, new ShopServiceConfig());
	}
	
	/**
	 * 根据名称搜索分类
	 * @param shopId (String)商铺Id
	 * @param name (String)分类名称
	 * @return BooleanResult, 成功
	 */
	public boolean getCategoryByName(String shopId, String name, ShopServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		// Each key is put in its own try block, so a failure on one key still leaves the other key
		// in the request.
		try {
			req_data.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			req_data.put("name", name);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return RpcClient.invoke(usedService, "getCategoryByName", req_data, this);
	}
}
