/*
 * Static switches for the RPC layer, each a nullable override that wins over its fallback once
 * set.
 */
package com.prilerio.generic.rpc;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.flag.FlagState;

/**
 * RPC configuration switches, each of which can be overridden.
 */
public class ProxyConfig {

    /**
     * Null means no override; the setters store a boxed value that then stays until replaced.
     */
    private static Boolean rpcProxyOverride = null;
    private static Boolean featureOverride = null;
    private static Boolean cacheOverride = null;

    public static boolean isFeatureEnabled() {
        return featureOverride != null ? featureOverride : true;
    }

    public static boolean isRpcProxyEnabled(boolean defaultEnabled) {
        return rpcProxyOverride != null ? rpcProxyOverride : AppConfig.getBoolean("RpcProxy");
    }

    public static void setRpcProxyOverride(boolean isEnabled) {
        ProxyConfig.rpcProxyOverride = isEnabled;
    }

    /**
     * ProxyRequest reads this in a field initializer, so a changed override affects only requests
     * constructed afterwards.
     */
    public static boolean isCacheEnabled() {
        return cacheOverride != null ? cacheOverride : FlagState.isActive();
    }

    public static void setCacheOverride(boolean isEnabled) {
        ProxyConfig.cacheOverride = isEnabled;
    }
}
