/*
 * Requests the contents of one category in a shop through the "getCategoryContent" RPC and decodes
 * the reply as a ProductCategory array. The getCategoryContent overloads fill a JSON object with
 * shopId and categoryId and pass it, with this request object, to RpcClient.invoke. parseResponse
 * then delegates to invokeRemote to convert getPayload().
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.ProductCategory;

public class CategoryContentApi extends ProxyRequest<ProductCategory[]> {

	public CategoryContentApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	/**
	 * The return type comes from the ProxyRequest type parameter, unlike the raw subclasses that
	 * return Object.
	 */
	@Override
	public ProductCategory[] parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #getCategoryContent(String, String)}，搜索指定分类的内容
	 * @return ProductCategory[],
	 */
	public ProductCategory[] invokeRemote() {
		ProductCategory[] result = null;
		
		try {
			// The array class is the target type and no element classes are given. On any
			// exception the error is printed and null is returned.
			result = (ProductCategory[]) JsonConverter.convert(getPayload(), ProductCategory[].class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 搜索指定分类的内容
	 * @param shopId (String)商铺Id
	 * @param categoryId (String)分类ID
	 * @return BooleanResult, 成功
	 */
	public boolean getCategoryContent(String shopId, String categoryId) {
		// The two-argument form always targets a newly built ShopServiceConfig.
		return getCategoryContent(shopId, categoryId, new ShopServiceConfig());
	}
	
	/**
	 * 搜索指定分类的内容
	 * @param shopId (String)商铺Id
	 * @param categoryId (String)分类ID
	 * @return BooleanResult, 成功
	 */
	public boolean getCategoryContent(String shopId, String categoryId, ShopServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			req_data.put("categoryId", categoryId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return RpcClient.invoke(usedService, "getCategoryContent", req_data, this);
	}
}
