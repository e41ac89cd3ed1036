/*
 * Supplies the settings that RpcClient.invoke receives as its callback for customer-service calls,
 * used by the customer, balance and page-config requests. encodeSecret resolves the fixed app key
 * and secret through AppConfig.resolveAddress unless serviceName is set, and encodeToken maps
 * tokens through one table shared by all instances. reconnect resets AppConfig for the app key.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class CustomerServiceConfig implements ServiceCallback {

    private String serviceName = null;
    private boolean enabled = true;
    private boolean cacheable = true;

    /**
     * One static table for all instances; it stays null until encodeToken first runs.
     */
    private static HashMap<String, String> cache = null;

    public CustomerServiceConfig() {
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
        return "com.prilerio.xmlife.e.al";
    }

    @Override
    public String encodeSecret(String token) {
        if (null != serviceName) return serviceName;

        String app = encodeAppKey(token);
        String secret = getSecret();
        // Resolution runs on every call, since nothing here stores the result.
        return AppConfig.resolveAddress(app, secret);
    }

    @Override
    public String getToken() {
        return "ICustomerService/1/";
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
