package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

/**
 * 	提交虚拟化信息请求
 */
public class UploadVmInfoRequest extends ProxyRequest {

	public UploadVmInfoRequest() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 返回空对象
	 * @return null
	 */
	public Void getEmpty() {
		return null;
	}

	/**
	 * 执行该请求
	 * @param value 虚拟化信息
	 * @return true为成功
	 */
	public boolean uploadVmInfo(String value) {
		// The upload is routed through VersionServiceInfo as RPC method "uploadAndroidVMInfo". It
		// has no service info of its own.
		return uploadVmInfo(value, new VersionServiceInfo());
	}

	/**
	 * 执行该请求
	 * @param value 虚拟化信息
	 * @param serviceInfo VersionServiceInfo
	 * @return true为成功
	 */
	public boolean uploadVmInfo(String value, VersionServiceInfo serviceInfo) {
		JSONObject parameters = new JSONObject();
		try {
			parameters.put("value",value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceInfo, "uploadAndroidVMInfo", parameters, this);
	}

	/**
	 * The reply is never parsed. parseResponse always returns null.
	 */
	@Override
	public Object parseResponse() {
		//返回空对象
		return getEmpty();
	}

}
