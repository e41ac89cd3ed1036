/*
 * Supplies the connection settings that the deal requests hand to RpcClient.invoke. Most getters
 * return constant strings, encodeSecret resolves a value through AppConfig, and encodeToken looks
 * names up in a map that is shared by all instances.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class DealServiceConfig implements ServiceCallback {
    /**
     * When non-null, encodeSecret returns this value in place of the AppConfig lookup.
     */
    private String customName = null;
    private boolean checkEnabled = true;
    private boolean logEnabled = true;

    public DealServiceConfig() {
        // Referencing the Nuwa hack class keeps this class patchable at runtime.
        Class<Hack> c = Hack.class;
    }

    @Override
    public String getAppKey() {
        return "Business";
    }

    @Override
    public String encodeAppKey(String appKey) {
        // Ignores its argument and returns the constant app key.
        return getAppKey();
    }

    @Override
    public String getSecret() {
        return "com.prilerio.xmlife.e.be";
    }

    @Override
    public String encodeSecret(String appKey) {
        // The appKey argument has no effect on the result, because encodeAppKey always returns
        // getAppKey.
        return customName != null ? customName : AppConfig.resolve(encodeAppKey(appKey), getSecret());
    }

    @Override
    public String getToken() {
        return "IDealService/1/";
    }

    @Override
    public String encodeToken(String tokenName) {
        // The map is created lazily on the first lookup. Because the field is static, every
        // instance shares it.
        if (nameCache == null) {
            synchronized (this) {
                if (nameCache == null) {
                    nameCache = new HashMap<String, String>();
                }
            }
        }
        String result = nameCache.get(tokenName);
        // A name with no entry in the map comes back unchanged.
        return result == null ? tokenName : result;
    }

    @Override
    public boolean isConnected() {
        return checkEnabled;
    }

    @Override
    public void reconnect() {
        // Resets AppConfig state for the constant app key.
        AppConfig.reset(getAppKey());
    }

    @Override
    public boolean isClosed() {
        return logEnabled;
    }

    private static HashMap<String, String> nameCache = null;
}
