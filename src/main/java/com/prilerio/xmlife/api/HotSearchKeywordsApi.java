/*
 * Asks the shop service for a shop's hot search keywords through the "getHotSearchKeywords" RPC
 * and decodes the reply as a list of strings. The request carries shopId only. parseResponse
 * returns invokeRemote's conversion of getPayload().
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

import java.util.List;

public class HotSearchKeywordsApi extends ProxyRequest {

	public HotSearchKeywordsApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #getHotSearchKeywords(String)}，查询搜索热词
	 * @return List<String>,
	 */
	public List<String> invokeRemote() {
		List<String> result = null;
		
		try {
			// For a list, List.class is the target and String.class is passed separately as the
			// element type, because the type argument is erased at runtime. The cast is unchecked,
			// and null is returned on failure.
			result = (List<String>) JsonConverter.convert(getPayload(), List.class, new Class[] {String.class}, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 查询搜索热词
	 * @param shopId (String)
	 * @return BooleanResult, 搜索热词
	 */
	public boolean getHotSearchKeywords(String shopId) {
		// Defaults to a new ShopServiceConfig.
		return getHotSearchKeywords(shopId, new ShopServiceConfig());
	}
	
	/**
	 * 查询搜索热词
	 * @param shopId (String)
	 * @return BooleanResult, 搜索热词
	 */
	public boolean getHotSearchKeywords(String shopId, ShopServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("shopId", shopId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return RpcClient.invoke(usedService, "getHotSearchKeywords", req_data, this);
	}
}
