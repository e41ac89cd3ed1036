/*
 * Process-wide ClientInfo that forwards each call to an optional delegate and otherwise answers
 * with built-in defaults, so callers such as ProxyRequest.getClientInfo and WebSocketProxy.connect
 * always get a usable object. Install the delegate with setDelegate before requests are made;
 * until then, setters are dropped and getters return fixed values or null.
 */
package com.prilerio.generic.rpc;

import com.prilerio.generic.cookie.CookieManager;

import java.util.Locale;

/**
 * Singleton {@code ClientInfo} that forwards every call to a delegate set
 * with {@link #setDelegate(ClientInfo)} and returns default values when no
 * delegate is set.
 */
public class DefaultClientInfo implements ClientInfo {

    private static DefaultClientInfo instance = null;

    /**
     * Null until setDelegate is called; every method checks it on each call, so swapping the
     * delegate takes effect immediately.
     */
    private ClientInfo delegate = null;

    public DefaultClientInfo() {
    }

    /**
     * Lazily creates the shared instance; the second null check inside the class lock stops two
     * threads that both saw null from creating two instances.
     */
    public static DefaultClientInfo getInstance() {
        if (DefaultClientInfo.instance != null) {
            return instance;
        }

        synchronized (DefaultClientInfo.class) {
            if (DefaultClientInfo.instance != null) {
                return instance;
            }

            DefaultClientInfo.instance = new DefaultClientInfo();
            return instance;
        }
    }

    @Override
    public String getSessionToken() {
        return delegate != null ? delegate.getSessionToken() : null;
    }

    @Override
    public void setNetworkMode(int networkMode) {
        // The cookie named "s" is removed whether or not a delegate exists, so a network mode
        // change always drops it before the delegate is told.
        CookieManager.getInstance().removeCookie("s");

        if (delegate != null) {
            delegate.setNetworkMode(networkMode);
        }
    }

    public void setDelegate(ClientInfo clientInfo) {
        this.delegate = clientInfo;
    }

    @Override
    public void setSessionToken(String token) {
        if (delegate != null) {
            this.delegate.setSessionToken(token);
        }
    }

    @Override
    public boolean interceptCall(ProxyRequest request) {
        return delegate != null ? delegate.interceptCall(request) : false;
    }

    @Override
    public String getUserId() {
        return delegate != null ? delegate.getUserId() : null;
    }

    @Override
    public void setUserId(String userId) {
        if (delegate != null) {
            this.delegate.setUserId(userId);
        }
    }

    @Override
    public String getLanguage() {
        return delegate != null ? delegate.getLanguage() : null;
    }

    @Override
    public boolean matchesLanguage(String value) {
        return delegate != null ? delegate.matchesLanguage(value) : false;
    }

    @Override
    public int getPlatformType() {
        return delegate != null ? delegate.getPlatformType() : 0;
    }

    @Override
    public String getDeviceId() {
        // With no delegate the device id is a fixed non-null string, so WebSocketProxy.connect
        // goes ahead; it stops only if a delegate returns null.
        return delegate != null ? delegate.getDeviceId() : "1234567890ABCDEFGHIJKLMNOPQRSTUV";
    }

    @Override
    public String getAppVersion() {
        return delegate != null ? delegate.getAppVersion() : "1.0.0.1";
    }

    @Override
    public String getDeviceModel() {
        return delegate != null ? delegate.getDeviceModel() : "Unkown";
    }

    @Override
    public String getOsVersion() {
        return delegate != null ? delegate.getOsVersion() : "1.1";
    }

    @Override
    public int getScreenWidth() {
        return delegate != null ? delegate.getScreenWidth() : 320;
    }

    public int getHeight() {
        return delegate != null ? delegate.getScreenWidth() : 480;
    }

    @Override
    public int getClientType() {
        return delegate != null ? delegate.getClientType() : 1;
    }

    @Override
    public String getReferrer() {
        return delegate != null ? delegate.getReferrer() : null;
    }

    @Override
    public String getUserAgent() {
        // This fallback runs only when delegate is null, so the nested getters also return their
        // defaults; the result carries the default model, OS version and app version and the 320
        // by 480 dimensions.
        return delegate != null ? delegate.getUserAgent() : String.format(Locale.US,
                "Kiss/1 (%s; %s; %s; %dx%d)", getDeviceModel(), getOsVersion(), getAppVersion(),
                getScreenWidth(), getHeight());
    }

    @Override
    public int getNetworkStatus() {
        return delegate != null ? delegate.getNetworkStatus() : 0;
    }

    @Override
    public String getLocale() {
        return delegate != null ? delegate.getLocale() : null;
    }
}
