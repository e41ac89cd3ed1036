/*
 * Loads the pinned products of a shop's hot-sales list through the "getHotTopProducts" RPC,
 * sending shopId, and converts the reply into a Product array. getHotTopProducts issues the call
 * through RpcClient.invoke with this object. parseResponse then yields invokeRemote's result.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.Product;

public class HotTopProductsApi extends ProxyRequest<Product[]> {

	public HotTopProductsApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Product[] parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #getHotTopProducts(String)}，查询商铺热销榜，置顶的商品
	 * @return Product[],
	 */
	public Product[] invokeRemote() {
		Product[] result = null;
		
		try {
			// Conversion errors are printed and leave the result null.
			result = (Product[]) JsonConverter.convert(getPayload(), Product[].class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 查询商铺热销榜，置顶的商品
	 * @param shopId (String)商铺Id
	 */
	public boolean getHotTopProducts(String shopId) {
		// The short form uses a new ShopServiceConfig.
		return getHotTopProducts(shopId, new ShopServiceConfig());
	}
	
	/**
	 * 查询商铺热销榜，置顶的商品
	 * @param shopId (String)商铺Id
	 */
	public boolean getHotTopProducts(String shopId, ShopServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return RpcClient.invoke(usedService, "getHotTopProducts", req_data, this);
	}
}
