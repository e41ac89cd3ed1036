/*
 * Reports a network payment for an order by sending its dealId to the order service's
 * "orderPaymentConfirmed" RPC. The reply is not converted into any data.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

public class OrderPaymentApi extends ProxyRequest {

	public OrderPaymentApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #confirmPayment(long, OrderServiceConfig)}，网络支付订单
	 * @return void,
	 */
	public Void invokeRemote() {
		// The payload is never read, so parseResponse always yields null.
		return null;
	}

	/**
	 * 网络支付订单
	 * @param dealId (long)订单Id
	 */
	public boolean confirmPayment(long dealId) {
		return confirmPayment(dealId, new OrderServiceConfig());
	}
	
	/**
	 * 网络支付订单
	 * @param dealId (long)订单Id
	 */
	public boolean confirmPayment(long dealId, OrderServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			// dealId is a primitive long, so it is autoboxed and can never be null here.
			req_data.put("dealId", dealId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The remote method name differs from the Java method name confirmPayment.
		return RpcClient.invoke(usedService, "orderPaymentConfirmed", req_data, this);
	}
}
