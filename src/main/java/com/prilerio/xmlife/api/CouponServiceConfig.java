/*
 * Supplies the settings that RpcClient.invoke receives as its callback for coupon-service calls,
 * and every coupon and promo-code request here builds one. The app key is fixed; encodeSecret
 * pairs it with the secret string and resolves them through AppConfig.resolveAddress, while
 * encodeToken maps a token through a table shared across instances. reconnect resets AppConfig for
 * the same app key.
 */
package com.prilerio.xmlife.api;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.ServiceCallback;

import java.util.HashMap;

public class CouponServiceConfig implements ServiceCallback {

    private String serviceName = null;
    private boolean enabled = true;
    private boolean cacheable = true;

    /**
     * Static and created lazily by the first encodeToken call, so every instance reads the same
     * table.
     */
    private static HashMap<String, String> cache = null;

    public CouponServiceConfig() {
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
        return "com.prilerio.xmlife.e.aa";
    }

    @Override
    public String encodeSecret(String token) {
        // When serviceName is non-null it wins and no resolution happens; otherwise AppConfig is
        // asked again on every call.
        if (null != serviceName) return serviceName;

        String app = encodeAppKey(token);
        String secret = getSecret();
        return AppConfig.resolveAddress(app, secret);
    }

    @Override
    public String getToken() {
        return "ICouponService/1/";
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
