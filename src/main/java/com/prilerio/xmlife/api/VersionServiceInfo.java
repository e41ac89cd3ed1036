/*
 * Describes the version-check RPC service. It has the shared app key "Business", its own secret
 * string and the token "IVersionCheck/1/". The service name is resolved through AppConfig, tokens
 * go through a static map, and two flags that start true are reported by isConnected and isClosed.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

/**
 * 
 * 版本服务对象
 * 
 */
public class VersionServiceInfo implements ServiceCallback {
    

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

	public VersionServiceInfo() {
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
		return "com.prilerio.xmlife.e.dt";
	}

	@Override
	public String encodeSecret(String secretKey) {
		// customName is null after construction, so while it stays null the name comes from
		// AppConfig.resolveService("Business", getSecret()); the secretKey argument has no effect.
		return customName != null ? customName : AppConfig.resolveService(encodeAppKey(secretKey), getSecret());
	}

	@Override
	//获取令牌
	public String getToken() {
		return "IVersionCheck/1/";
	}

	@Override
	//令牌编码
	public String encodeToken(String token) {
		if(cache == null) {
			// The map is created once on first use and then shared by every instance of this
			// class.
			synchronized (this) {
				if(cache == null) {
					cache = new HashMap<String,String>();
				}
			}
		}
		String encodedToken = cache.get(token);
		// A token with no entry maps to itself, so "IVersionCheck/1/" is returned as is while the
		// map lacks it.
		return encodedToken != null ? encodedToken : token;
	}

	@Override
	//获取是否连接该远程服务对象
	public boolean isConnected() {
		return enabled;
	}

	@Override
	//重新连接该远程服务
	public void reconnect() {
		AppConfig.resetService(getAppKey());
	}

	@Override
	//获取是否关闭
	public boolean isClosed() {
		return reportable;
	}

}
