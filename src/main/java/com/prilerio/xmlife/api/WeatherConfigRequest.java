/*
 * Fetches the weather configuration. fetchWeatherConfig calls "getWeatherConfig" through a
 * WeatherServiceInfo, and parseResponse converts the reply payload into a MessageInfo.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.alibaba.fastjson.JSONObject;
import com.prilerio.generic.convert.JsonConverter;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.generic.rpc.RpcClient;
import com.prilerio.xmlife.dto.message.MessageInfo;

/**
 * 	
 * 获取天气配置请求
 * 
 */
public class WeatherConfigRequest extends ProxyRequest {

	public WeatherConfigRequest() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	/**
	 * 返回结果
	 * @return MessageInfo
	 */
	public MessageInfo getWeather() {
		try {
			//返回结果
			MessageInfo weather = (MessageInfo)JsonConverter.convert(getPayload(), MessageInfo.class, null, 0, isCacheable());
			return weather;
		} catch (Exception e) {
			e.printStackTrace();
		}
		//返回空对象
		return null;
	}

	/**
	 * 执行该请求
	 * @return true为成功
	 */
	public boolean fetchWeatherConfig() {
		return fetchWeatherConfig(new WeatherServiceInfo());
	}

	/**
	 * 执行该请求
	 * @param serviceInfo WeatherServiceInfo
	 * @return true为成功
	 */
	public boolean fetchWeatherConfig(WeatherServiceInfo serviceInfo) {
		// The call takes no arguments, but an empty parameter object is still sent.
		JSONObject parameters = new JSONObject();

		return RpcClient.invoke(serviceInfo, "getWeatherConfig", parameters, this);
	}

	@Override
	public Object parseResponse() {
		//返回结果
		return getWeather();
	}

}
