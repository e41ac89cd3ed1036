/*
 * Asks whether the current user holds a member card by calling "hasMemberCard" with an empty
 * request body, and reads the reply as a Boolean.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

public class MemberCardApi extends ProxyRequest {

	public MemberCardApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #checkMemberCard(MemberCardService)}，是否是会员卡用户
	 * @return Boolean,
	 */
	public Boolean invokeRemote() {
		Boolean result = null;
		
		try {
			result = (Boolean) JsonConverter.convert(getPayload(), Boolean.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// A failed or empty conversion leaves result null, which is reported as false, so this
		// method never returns null.
		return (result == null ? false : result);
	}

	/**
	 * Shortcut that runs the check against a new MemberCardService.
	 */
	public boolean isMemberCardHolder() {
		return checkMemberCard(new MemberCardService());
	}
	
	/**
	 * 您是否是会员卡用户
	 * @return BooleanResult, 成功
	 */
	public boolean checkMemberCard(MemberCardService usedService) {
		// No parameters are sent, so the request object stays empty.
		JSONObject req_data = new JSONObject();
		return RpcClient.invoke(usedService, "hasMemberCard", req_data, this);
	}
}
