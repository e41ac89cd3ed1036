/*
 * Supplies the service identity that the shopping-cart requests pass to RpcClient.invoke. That
 * identity is a fixed app key, a secret resolved through AppConfig, and a fixed token that can be
 * remapped through a shared map.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class ShoppingCartService implements ServiceCallback {
	/**
	 * Shared by every instance and created lazily in encodeToken. The shown code never fills it,
	 * so lookups fall back to the token itself.
	 */
	private static HashMap<String, String> mappingCache = null;
	private String cachedKey = null;
	private boolean cacheable = true;
	private boolean retryable = true;

	public ShoppingCartService() {
		// Refers to the Nuwa Hack class
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public String getAppKey() {
		return "Business";
	}

	@Override
	public String encodeAppKey(String originalKey) {
		return getAppKey();
	}

	@Override
	public String getSecret() {
		return "com.prilerio.xmlife.e.di";
	}

	@Override
	public String encodeSecret(String originalSecret) {
		// cachedKey is never assigned in this class, so the secret is resolved from AppConfig
		// using the app key and getSecret(). The originalSecret argument only reaches
		// encodeAppKey, which ignores it.
		return cachedKey != null ? cachedKey : AppConfig.resolve(encodeAppKey(originalSecret), getSecret());
	}

	@Override
	public String getToken() {
		return "IShoppingCartService/1/";
	}

	@Override
	public String encodeToken(String originalToken) {
		// The map is created on first use; a token with no entry is returned unchanged.
		if (mappingCache == null) {
			synchronized (this) {
				if (mappingCache == null) {
					mappingCache = new HashMap<String, String>();
				}
			}
		}

		String ret = mappingCache.get(originalToken);
		return ret == null ? originalToken : ret;
	}

	@Override
	public boolean isConnected() {
		// Returns the cacheable flag, which this class never changes from true.
		return cacheable;
	}

	@Override
	public void reconnect() {
		AppConfig.refresh(getAppKey());
	}

	@Override
	public boolean isClosed() {
		// Returns the retryable flag, which this class never changes from true.
		return retryable;
	}
}
