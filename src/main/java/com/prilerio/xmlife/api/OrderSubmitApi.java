package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.deal.AccountInfo;
import com.prilerio.xmlife.dto.deal.OrderSubmit;

/**
 * Submits an order. The reply is read as an AccountInfo.
 */
public class OrderSubmitApi extends ProxyRequest {

	public OrderSubmitApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #submitOrder(String, OrderSubmit, String, Boolean, Integer, double, double, String, boolean, String)}，提交订单
	 * @return AccountInfo,
	 */
	public AccountInfo invokeRemote() {
		AccountInfo result = null;
		
		try {
			result = (AccountInfo) JsonConverter.convert(getPayload(), AccountInfo.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This is null when conversion fails. A submitted order may still have no AccountInfo
		// here.
		return result;
	}

	/**
	 * 提交订单
	 * @param addressId (String)地址Id
	 * @param orderParameter (OrderSubmit)订单参数
	 * @param couponId (String)优惠券id，null 代表不使用
	 * @param bulkDealNeedConfirmed (Boolean)团购订单需团队确认标识，null:表示不需要
	 * @param androidAntiFraudThreshold (Integer)android反作弊阈值
	 * @param lng (double)
	 * @param lat (double)
	 * @param poi (String)
	 * @param isOneHour (boolean)是否是一小时配送的订单
	 * @param verifyCode (String)短信验证码
	 * @return BooleanResult, 执行是否成功
	 */
	public boolean submitOrder(String addressId, OrderSubmit orderParameter, String couponId, Boolean bulkDealNeedConfirmed, Integer androidAntiFraudThreshold, double lng, double lat, String poi, boolean isOneHour, String verifyCode) {
		return submitOrder(addressId, orderParameter, couponId, bulkDealNeedConfirmed, androidAntiFraudThreshold, lng, lat, poi, isOneHour, verifyCode, new OrderServiceConfig());
	}
	
	/**
	 * 提交订单
	 * @param addressId (String)地址Id
	 * @param orderParameter (OrderSubmit)订单参数
	 * @param couponId (String)优惠券id，null 代表不使用
	 * @param bulkDealNeedConfirmed (Boolean)团购订单需团队确认标识，null:表示不需要
	 * @param androidAntiFraudThreshold (Integer)android反作弊阈值
	 * @param lng (double)
	 * @param lat (double)
	 * @param poi (String)
	 * @param isOneHour (boolean)是否是一小时配送的订单
	 * @param verifyCode (String)短信验证码
	 * @return BooleanResult, 执行是否成功
	 */
	public boolean submitOrder(String addressId, OrderSubmit orderParameter, String couponId, Boolean bulkDealNeedConfirmed, Integer androidAntiFraudThreshold, double lng, double lat, String poi, boolean isOneHour, String verifyCode, OrderServiceConfig usedService) {
		// Every field gets its own try block. If one put fails, the error is printed and the order
		// is still submitted without that key.
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("addressId", addressId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A null orderParameter stays null. Otherwise it is converted using the isCacheable()
			// flag.
			req_data.put("orderParameter", orderParameter == null ? null : orderParameter._getAsObject(isCacheable()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A null couponId is put as a null value rather than left out. The same holds for poi
			// and verifyCode.
			req_data.put("couponId", couponId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			req_data.put("bulkDealNeedConfirmed", bulkDealNeedConfirmed == null ? null : bulkDealNeedConfirmed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			req_data.put("androidAntiFraudThreshold", androidAntiFraudThreshold == null ? null : androidAntiFraudThreshold);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// lng, lat and isOneHour are primitives, so they can never be null and a value is
			// always put for them.
			req_data.put("lng", lng);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			req_data.put("lat", lat);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			req_data.put("poi", poi);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			req_data.put("isOneHour", isOneHour);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			req_data.put("verifyCode", verifyCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The remote method is named "order", not "submitOrder". Renaming the Java method does not
		// change it.
		return RpcClient.invoke(usedService, "order", req_data, this);
	}
}
