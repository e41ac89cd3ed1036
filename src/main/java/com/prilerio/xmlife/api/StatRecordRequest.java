package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;

/**
 * 	提交统计请求
 */
public class StatRecordRequest extends ProxyRequest {

	public StatRecordRequest() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 返回空对象
	 * @return null
	 */
	public Void getEmpty() {
		// The reply body is never read. parseResponse always yields null, so only the boolean from
		// recordData reports an outcome.
		return null;
	}

	/**
	 * 执行该请求
	 * @param tableName 表名
	 * @param jsonParam 后台要的参数
	 * @return true为成功
	 */
	public boolean recordData(String tableName, String jsonParam) {
		return recordData(tableName, jsonParam, new StatServiceInfo());
	}

	/**
	 * 执行该请求
	 * @param tableName 表名
	 * @param jsonParam 后台要的参数
	 * @param serviceInfo StatServiceInfo
	 * @return true为成功
	 */
	public boolean recordData(String tableName, String jsonParam, StatServiceInfo serviceInfo) {
		JSONObject parameters = new JSONObject();
		try {
			parameters.put("tableName",tableName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// jsonParam is put as a String, so it is serialized as a quoted JSON string, not as a
			// nested object.
			parameters.put("jsonParam",jsonParam);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return RpcClient.invoke(serviceInfo, "record", parameters, this);
	}

	@Override
	public Object parseResponse() {
		//返回空对象
		return getEmpty();
	}

}
