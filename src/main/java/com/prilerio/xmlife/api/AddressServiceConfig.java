/*
 * Supplies the settings that RpcClient.invoke receives as its callback for address-service calls:
 * a fixed app key, a secret string and a fixed token string. encodeSecret turns the app key and
 * secret into an address through AppConfig.resolveAddress, and encodeToken maps a token through a
 * lookup table shared by every instance. reconnect resets AppConfig state for the same app key.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class AddressServiceConfig implements ServiceCallback {

    private String serviceName = null;
    private boolean enabled = true;
    private boolean cacheable = true;

    /**
     * Static, so one table serves all instances; it is created on the first encodeToken call and
     * only read there.
     */
    private static HashMap<String, String> cache = null;

    public AddressServiceConfig() {
        // Reference to the Nuwa Hack class
        Class<Hack> hack = Hack.class;
    }

    @Override
    public String getAppKey() {
        return "Business";
    }

    @Override
    public String encodeAppKey(String token) {
        return getAppKey();
    }

    @Override
    public String getSecret() {
        return "com.prilerio.xmlife.e.a";
    }

    @Override
    public String encodeSecret(String token) {
        // A non-null serviceName is returned as is and skips resolution; otherwise the app key and
        // secret are resolved again on each call.
        if (null != serviceName) return serviceName;

        String app = encodeAppKey(token);
        String secret = getSecret();
        return AppConfig.resolveAddress(app, secret);
    }

    @Override
    public String getToken() {
        return "IAddressService/1/";
    }

    @Override
    public String encodeToken(String token) {
        if (null == cache) {
            synchronized (this) {
                if (null == cache) {
                    cache = new HashMap<String, String>();
                }
            }
        }

        // Falls back to the given token when no mapping exists
        String hashed = cache.get(token);
        return null == hashed ? token : hashed;
    }

    @Override
    public boolean isConnected() {
        return enabled;
    }

    @Override
    public void reconnect() {
        AppConfig.reset(getAppKey());
    }

    @Override
    public boolean isClosed() {
        return cacheable;
    }
}
