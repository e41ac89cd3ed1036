package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

/**
 * 获取后台数据
 */
public class VersionCheckRequest extends ProxyRequest {

	public VersionCheckRequest() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 获取版本更新数据信息对象
	 * @return 版本更新数据信息对象
	 */
	public UpdateInfo getVersionInfo() {
		// On conversion failure the trace is printed and null is returned, so a failed parse looks
		// the same as an empty reply.
		try {
			//响应数据
			Object payload = this.getPayload();
			//返回结果
			UpdateInfo info = (UpdateInfo)JsonConverter.convert(payload, UpdateInfo.class, null, 0, this.isCacheable());
			return info;
		} catch (Exception e) {
			e.printStackTrace();
		}
		//返回空对象
		return null;
	}

	/**
	 * 执行该请求
	 * @param version   版本信息
	 * @param clientType 客户端类型
	 * @return true为成功
	 */
	public boolean checkVersion(String version, String clientType) {
		return checkVersion(version, clientType, new VersionServiceInfo());
	}

	/**
	 * 执行该请求
	 * @param version   版本信息
	 * @param clientType 客户端类型
	 * @param serviceInfo VersionServiceInfo
	 * @return true为成功
	 */
	public boolean checkVersion(String version, String clientType, VersionServiceInfo serviceInfo) {
		JSONObject parameters = new JSONObject();
		//可否缓存
		boolean shortKey = this.isCacheable();
		try {
			// If the request is cacheable, the version goes under the short key "v", otherwise
			// under "version". The same isCacheable flag is handed to JsonConverter when the reply
			// is read.
			parameters.put(shortKey ? "v" : "version",version);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			parameters.put("clientType",clientType);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceInfo, "check", parameters, this);
	}

	@Override
	public Object parseResponse() {
		//返回数据
		return getVersionInfo();
	}

}
