/*
 * Retrieves a shop's promotion groups through the promotion service's "loadPromotionGroup" RPC and
 * decodes the reply as a list of PromotionHolder. loadPromotionGroup sends shopId through
 * RpcClient.invoke with this object. parseResponse then converts getPayload() through
 * invokeRemote.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.promotion.PromotionHolder;

import java.util.List;

public class PromotionGroupApi extends ProxyRequest {

	public PromotionGroupApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #loadPromotionGroup(String)}，商铺促销信息
	 * @return List<PromotionHolder>,
	 */
	public List<PromotionHolder> invokeRemote() {
		List<PromotionHolder> result = null;
		
		try {
			// List.class is the target and PromotionHolder.class is the element type, because the
			// type argument is erased at runtime. The cast is unchecked, and any exception yields
			// null.
			result = (List<PromotionHolder>) JsonConverter.convert(getPayload(), List.class, new Class[] {PromotionHolder.class}, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 商铺促销信息
	 * @param shopId (String)商铺Id
	 * @return BooleanResult, 执行是否成功
	 */
	public boolean loadPromotionGroup(String shopId) {
		// Defaults to a new PromotionServiceConfig.
		return loadPromotionGroup(shopId, new PromotionServiceConfig());
	}
	
	/**
	 * 商铺促销信息
	 * @param shopId (String)商铺Id
	 * @return BooleanResult, 执行是否成功
	 */
	public boolean loadPromotionGroup(String shopId, PromotionServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return RpcClient.invoke(usedService, "loadPromotionGroup", req_data, this);
	}
}
