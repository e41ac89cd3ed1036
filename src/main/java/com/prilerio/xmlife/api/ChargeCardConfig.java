/*
 * Supplies the connection settings used by RPC calls to the charge-card service: a fixed app key,
 * secret and token, a secret resolved through AppConfig, and a per-method token lookup.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class ChargeCardConfig implements ServiceCallback {

	private String configuredName = null;

	private boolean enabled = true;

	private boolean visible = true;

	public ChargeCardConfig() {
		super();
		Class<Hack> hackClass = Hack.class;
	}

	@Override
	public String getAppKey() {
		return "Business";
	}

	@Override
	public String encodeAppKey(String serviceName) {
		return getAppKey();
	}

	@Override
	public String getSecret() {
		return "com.prilerio.xmlife.e.p";
	}

	@Override
	public String encodeSecret(String serviceName) {
		// A non-null configuredName is returned as is. Otherwise AppConfig resolves the secret
		// from the app key and the fixed secret string, and serviceName does not affect the
		// result.
		return configuredName != null ? configuredName : AppConfig.resolve(
				encodeAppKey(serviceName), getSecret());
	}

	@Override
	public String getToken() {
		return "IChargeCardService/1/";
	}

	@Override
	public String encodeToken(String methodName) {
		if (keyMap == null) {
			synchronized (this) {
				if (keyMap == null) {
					keyMap = new HashMap<String, String>();
				}
			}
		}
		// A method with no entry in keyMap maps to itself, so chargeCardDetail yields
		// chargeCardDetail.
		String result = keyMap.get(methodName);
		if (result == null) {
			result = methodName;
		}
		return result;
	}

	@Override
	public boolean isConnected() {
		return enabled;
	}

	@Override
	public void reconnect() {
		AppConfig.reconnect(getAppKey());
	}

	@Override
	public boolean isClosed() {
		return visible;
	}

	private static HashMap<String, String> keyMap = null;
}
