/*
 * Sends an order check to the order service's "checkOrder" RPC with an address id and the order
 * parameters, and decodes the reply as a DealOrderInfo. checkOrder assembles the JSON request and
 * passes it to RpcClient.invoke together with this object. parseResponse later converts
 * getPayload() through invokeRemote.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.deal.DealOrderInfo;
import com.prilerio.xmlife.dto.deal.OrderSubmit;

public class OrderCheckApi extends ProxyRequest {

	public OrderCheckApi() {
		Class<Hack> hackClass = Hack.class;
	}
	
	@Override
	public Object parseResponse() {
		return invokeRemote();
	}
	
	/**
	 * 调用远程方法获得结果{@link #checkOrder(String, OrderSubmit)}，查询订单
	 * @return DealOrderInfo,
	 */
	public DealOrderInfo invokeRemote() {
		DealOrderInfo result = null;
		
		try {
			// Returns null when conversion throws; the exception is only printed.
			result = (DealOrderInfo) JsonConverter.convert(getPayload(), DealOrderInfo.class, null, 0, isCacheable());
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}

	/**
	 * 查询订单
	 * @param addressId (String)地址Id
	 * @param orderParameter (OrderSubmit)订单参数
	 * @return BooleanResult, 执行是否成功
	 */
	public boolean checkOrder(String addressId, OrderSubmit orderParameter) {
		// Defaults to a new OrderServiceConfig.
		return checkOrder(addressId, orderParameter, new OrderServiceConfig());
	}
	
	/**
	 * 查询订单
	 * @param addressId (String)地址Id
	 * @param orderParameter (OrderSubmit)订单参数
	 * @return BooleanResult, 执行是否成功
	 */
	public boolean checkOrder(String addressId, OrderSubmit orderParameter, OrderServiceConfig usedService) {
		JSONObject req_data = new JSONObject();
		try {
			req_data.put("addressId", addressId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// A null orderParameter is stored as null. Otherwise its _getAsObject form is stored,
			// using the same isCacheable() flag that the response conversion uses.
			req_data.put("orderParameter", orderParameter == null ? null : orderParameter._getAsObject(isCacheable()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return RpcClient.invoke(usedService, "checkOrder", req_data, this);
	}
}
