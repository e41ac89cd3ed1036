/*
 * Sends a template id and a list of shop ids to the "getProductByTIdAndShopIdWithMarketing" RPC
 * and decodes the reply into one Product. It builds the request the same way as the plain template
 * lookup and differs only in the remote method name. The typed result comes from parseResponse,
 * which runs invokeRemote over getPayload().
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

public class TemplateProductsMarketingApi extends ProxyRequest {

	public TemplateProductsMarketingApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #getProductByTIdAndShopIdWithMarketing(String, List)}，获取指定商品模版在所给的商铺中的在售信息，非下架的商铺返回的产品售价都是0.0
	 * @return Product,
	 */
	public Product invokeRemote() {
		Product result = null;
		
		try {
			// Although several shops are sent, the payload is converted into a single Product. A
			// conversion exception is printed and yields null.
			result = (Product) JsonConverter.convert(getPayload(), Product.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 获取指定商品模版在所给的商铺中的在售信息，非下架的商铺返回的产品售价都是0.0
	 * @param templateId (String)模板id
	 * @param shopIds (List<String>)商铺列表
	 * @return BooleanResult, 成功
	 */
	public boolean getProductByTIdAndShopIdWithMarketing(String templateId, List<String> shopIds) {
		// Defaults to a new ShopServiceConfig.
		return getProductByTIdAndShopIdWithMarketing(templateId, shopIds, new ShopServiceConfig());
	}
	
	/**
	 * 获取指定商品模版在所给的商铺中的在售信息，非下架的商铺返回的产品售价都是0.0
	 * @param templateId (String)模板id
	 * @param shopIds (List<String>)商铺列表
	 * @return BooleanResult, 成功
	 */
	public boolean getProductByTIdAndShopIdWithMarketing(String templateId, List<String> shopIds, ShopServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("templateId", templateId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A null shopIds is sent as null, not as an empty array. With a list such as
			// ["a","b","a"], every element is copied in order, duplicates included, giving
			// ["a","b","a"].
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
		
		// The remote name must match the service exactly. RpcClient.invoke receives this object,
		// whose parseResponse decodes the reply.
		return RpcClient.invoke(usedService, "getProductByTIdAndShopIdWithMarketing", req_data, this);
	}
}
