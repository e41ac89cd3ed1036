/*
 * Loads a shop's daily-special promotion data through the "loadPromotionPage" RPC, sending a
 * promotion id and a shop id, and converts the reply into one PromotionHolder. loadPromotionPage
 * builds the request and invokes RpcClient with this object. parseResponse afterwards returns
 * invokeRemote's conversion of getPayload().
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.promotion.PromotionHolder;

public class PromotionPageApi extends ProxyRequest {

	public PromotionPageApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #loadPromotionPage(String, String, PromotionServiceConfig)}，加载当前商铺每日特价的数据
	 * @return PromotionHolder,
	 */
	public PromotionHolder invokeRemote() {
		PromotionHolder result = null;
		
		try {
			// Conversion errors are printed, and the method then returns null.
			result = (PromotionHolder) JsonConverter.convert(getPayload(), PromotionHolder.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 加载当前商铺每日特价的数据
	 * @param promotionId (String)促销Id
	 * @param shopId (String)商家Id
	 * @return BooleanResult, 执行是否成功
	 */
	public boolean loadPromotionPage(String promotionId, String shopId) {
		// The short form uses a new PromotionServiceConfig.
		return loadPromotionPage(promotionId, shopId, new PromotionServiceConfig());
	}
	
	/**
	 * 加载当前商铺每日特价的数据
	 * @param promotionId (String)促销Id
	 * @param shopId (String)商家Id
	 * @return BooleanResult, 执行是否成功
	 */
	public boolean loadPromotionPage(String promotionId, String shopId, PromotionServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			// Each key sits in its own try block, so one failing put does not drop the other key.
			req_data.put("promotionId", promotionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			req_data.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return RpcClient.invoke(usedService, "loadPromotionPage", req_data, this);
	}
}
