/*
 * Sends an address-type change over RPC and reads the reply as an integer result code.
 * modifyAddressType puts the address id and tag into a JSON parameter object and passes itself to
 * RpcClient.invoke under the method name "modifyAddressType". parseResponse then turns the payload
 * into an Integer through getResultCode.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

/**
 * 
 *  修改地址类型的请求
 * 
 */
public class AddressTypeRequest extends ProxyRequest {

	public AddressTypeRequest() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 *获取结果码
     *@return 结果码，为空时返回0
	 */
	public Integer getResultCode() {
		// A null conversion result and any exception thrown during conversion both come out as 0,
		// so this getter never returns null.
		try {
			//返回的结果码
			Integer result = (Integer) JsonConverter.convert(
					getPayload(), Integer.class, null, 0, isCacheable());
			return result == null ? Integer.valueOf(0) : result;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 返回0
		return Integer.valueOf(0);
	}
	/**
	 * 执行该请求
	 * @param addressId 地址id
	 * @param addrTag   地址标签对象
	 * @return true为成功
	 */
	public boolean modifyAddressType(String addressId, String addrTag) {
		// Creates a new AddressServiceConfig on every call.
		return modifyAddressType(addressId, addrTag, new AddressServiceConfig());
	}
	/**
	 * 执行该请求
	 * @param addressId 地址id
	 * @param addrTag   地址标签对象
	 * @param serviceConfig AddressServiceConfig
	 * @return true为成功
	 */
	public boolean modifyAddressType(String addressId, String addrTag,
			AddressServiceConfig serviceConfig) {
		JSONObject parameters = new JSONObject();
		try {
			parameters.put("addressId",addressId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// The tag goes out under the key "addressType", not under its parameter name; each put
			// has its own try block, so a failure on the first still lets the second run.
			parameters.put("addressType",addrTag);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceConfig, "modifyAddressType", parameters, this);
	}
	@Override
	public Object parseResponse() {
		//返回结果
		return getResultCode();
	}

}
