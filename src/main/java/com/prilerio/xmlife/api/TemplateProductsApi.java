/*
 * Looks up a product by template id across a list of shops through the "getProductByTIdAndShopId"
 * RPC and converts the reply into one Product. The request holds templateId and a JSON array
 * copied from shopIds. parseResponse later converts getPayload() through invokeRemote.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.List;

public class TemplateProductsApi extends ProxyRequest {

	public TemplateProductsApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #getProductByTIdAndShopId(String, List)}，获得商品信息
	 * @return Product,
	 */
	public Product invokeRemote() {
		Product result = null;
		
		try {
			// The response is converted into a single Product, not an array. On an exception the
			// error is printed and null is returned.
			result = (Product) JsonConverter.convert(getPayload(), Product.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 获得商品信息
	 * @param templateId (String)模板id
	 * @param shopIds (List<String>)商铺列表
	 * @return BooleanResult, 成功
	 */
	public boolean getProductByTIdAndShopId(String templateId, List<String> shopIds) {
		// Defaults to a new ShopServiceConfig.
		return getProductByTIdAndShopId(templateId, shopIds, new ShopServiceConfig());
	}
	
	/**
	 * 获得商品信息
	 * @param templateId (String)模板id
	 * @param shopIds (List<String>)商铺列表
	 * @return BooleanResult, 成功
	 */
	public boolean getProductByTIdAndShopId(String templateId, List<String> shopIds, ShopServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("templateId", templateId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A null list is sent as null and an empty list as an empty array. Otherwise elements
			// are copied in iteration order, so ["s1","s2"] becomes the JSON array ["s1","s2"].
			JSONArray tmp_shopIds = (shopIds == null ? null : new JSONArray());
			if (shopIds != null) {
				for (String item : shopIds) {
					tmp_shopIds.add(item);
				}
			}
			req_data.put("shopIds", tmp_shopIds);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The same this object that receives the reply is handed to RpcClient.invoke.
		return RpcClient.invoke(usedService, "getProductByTIdAndShopId", req_data, this);
	}
}
