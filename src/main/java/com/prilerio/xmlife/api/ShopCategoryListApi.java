/*
 * Fetches the category list of a shop through the RPC spelled "getCategorysByShopId" and converts
 * the reply into a ProductCategory array. The request carries shopId only and goes through
 * RpcClient.invoke with this object. parseResponse returns invokeRemote's conversion of
 * getPayload().
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.ProductCategory;

public class ShopCategoryListApi extends ProxyRequest<ProductCategory[]> {

	public ShopCategoryListApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public ProductCategory[] parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #getCategorysByShopId(String)}，获取商铺的分类列表
	 * @return ProductCategory[],
	 */
	public ProductCategory[] invokeRemote() {
		ProductCategory[] result = null;
		
		try {
			// The array class is the target with no element classes. Any failure is printed and
			// leaves the result null.
			result = (ProductCategory[]) JsonConverter.convert(getPayload(), ProductCategory[].class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 获取商铺的分类列表
	 * @param shopId (String)
	 * @return BooleanResult, 获取商铺的分类列表
	 */
	public boolean getCategorysByShopId(String shopId) {
		// Defaults to a new ShopServiceConfig.
		return getCategorysByShopId(shopId, new ShopServiceConfig());
	}
	
	/**
	 * 获取商铺的分类列表
	 * @param shopId (String)
	 * @return BooleanResult, 获取商铺的分类列表
	 */
	public boolean getCategorysByShopId(String shopId, ShopServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The remote method name must match the shop service's spelling, "getCategorysByShopId",
		// exactly.
		return RpcClient.invoke(usedService, "getCategorysByShopId", req_data, this);
	}
}
