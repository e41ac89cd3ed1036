/*
 * Supplies the promotion-service routing values: the shared "Business" app key, an opaque secret
 * string and the "IPromotionService/1/" path prefix. encodeSecret returns customUrl when set,
 * otherwise the URL from AppConfig. encodeToken translates names through a static cache and falls
 * back to the key itself.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class PromotionServiceConfig implements ServiceCallback {

	/**
	 * The field is static, so it is shared by all instances, and encodeToken creates it lazily.
	 */
	private static HashMap<String, String> nameCache = null;
	
	private String customUrl = null;
	private boolean enabled = true;
	private boolean visible = true;
	
	public PromotionServiceConfig() {
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public String getAppKey() {
		return "Business";
	}

	@Override
	public String encodeAppKey(String key) {
		return getAppKey();
	}
	
	@Override
	public String getSecret() {
		return "com.prilerio.xmlife.e.cn";
	}
	
	@Override
	public String encodeSecret(String key) {
		// The key argument matters only through encodeAppKey, which returns "Business" whatever it
		// is given.
		return (customUrl != null ? customUrl : AppConfig.getServiceUrl(encodeAppKey(key), getSecret()));
	}
	
	@Override
	public String getToken() {
		return "IPromotionService/1/";
	}
	
	@Override
	public String encodeToken(String key) {
		if (nameCache == null) {
			synchronized (this) {
				if (nameCache == null)
					nameCache = new HashMap<String, String>();
			}
		}
		
		// A missing entry returns the key unchanged; for example, "loadPromotionPage" maps to
		// itself.
		String value = nameCache.get(key);
		return (value == null ? key : value);
	}

	@Override
	public boolean isConnected() {
		return enabled;
	}

	@Override
	public void reconnect() {
		// The reset uses "Business", the same key the order and shop configs pass.
		AppConfig.reset(getAppKey());
	}
	
	@Override
	public boolean isClosed() {
		return visible;
	}

}
