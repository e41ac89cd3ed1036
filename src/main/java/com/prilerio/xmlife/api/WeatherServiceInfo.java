/*
 * Describes the weather RPC service. It uses app key "Business", its own secret string and the
 * token "IWeatherService/1/", resolves the service name through AppConfig unless customName is
 * set, and translates tokens through a lazily created static map.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

/**
 * 
 * 天气服务
 * 
 */
public class WeatherServiceInfo implements ServiceCallback {
    

	
	/**
	 * Token translation table shared by every instance of this class, created on the first
	 * encodeToken call.
	 */
	private static HashMap<String, String> cache = null;
	/**
	 * enabled and reportable both start true and are what isConnected and isClosed return.
	 */
	private boolean enabled = true;
	private String customName = null;
	private boolean reportable = true;

	public WeatherServiceInfo() {
		//引用Hack类
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public String getAppKey() {
		return "Business";
	}

	@Override
	public String encodeAppKey(String appKey) {
		return getAppKey();
	}

	@Override
	public String getSecret() {
		return "com.prilerio.xmlife.e.dw";
	}

	@Override
	public String encodeSecret(String secretKey) {
		return customName != null ? customName : AppConfig.resolveService(encodeAppKey(secretKey), getSecret());
	}

	@Override
	public String getToken() {
		return "IWeatherService/1/";
	}

	@Override
	public String encodeToken(String token) {
		if(cache == null) {
			synchronized (this) {
				if(cache == null) {
					cache = new HashMap<String,String>();
				}
			}
		}		
		String encodedToken = cache.get(token);
		// Unmapped tokens come back unchanged.
		return encodedToken != null ? encodedToken : token;
	}

	@Override
	public boolean isConnected() {
		return enabled;
	}

	@Override
	public void reconnect() {
		AppConfig.resetService(getAppKey());
	}

	@Override
	public boolean isClosed() {
		return reportable;
	}

}
