/*
 * Supplies RPC connection details for the statistics service. It provides the fixed app key
 * "Business", a fixed secret string and the token prefix "IStatService/1/", plus the flags
 * reported by isConnected and isClosed. The service name is resolved through AppConfig unless
 * customName is set. Tokens are translated through a static map shared by all instances.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

/**
 * 
 * 统计服务
 * 
 */
public class StatServiceInfo implements ServiceCallback {
    

	/**
	 * 令牌存储对象集合
	 */
	private static HashMap<String, String> cache = null;
	/**
	 * 是否已连接
	 */
	private boolean enabled = true;
	/**
	 * 是否已自定义名称
	 */
	private String customName = null;
	/**
	 * 是否关闭
	 */
	private boolean reportable = true;

	public StatServiceInfo() {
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
		return "com.prilerio.xmlife.e.dr";
	}

	@Override
	public String encodeSecret(String secretKey) {
		// The secretKey argument does not change the result, because encodeAppKey ignores its
		// input and yields "Business".
		return customName != null ? customName : AppConfig.resolveService(encodeAppKey(secretKey), getSecret());
	}

	@Override
	public String getToken() {
		return "IStatService/1/";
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
		// A token with no entry in the map is returned unchanged.
		return encodedToken != null ? encodedToken : token;
	}

	@Override
	public boolean isConnected() {
		return enabled;
	}

	@Override
	public void reconnect() {
		// Resets by app key, which is "Business" here as well as in the version and weather
		// service classes.
		AppConfig.resetService(getAppKey());
	}

	@Override
	public boolean isClosed() {
		return reportable;
	}

}
