/*
 * Declares the client values the RPC layer reads when it builds requests: session token, user and
 * device identity, language, screen and network state.
 */
package com.prilerio.generic.rpc;

/**
 * The interface to obtain client information for HTTP request.
 */
public interface ClientInfo {

    public String getSessionToken();

    public void setNetworkMode(int networkMode);

    public void setSessionToken(String token);

    /**
     * A true result makes ProxyRequest.complete return before onSuccess and the listener run.
     */
    public boolean interceptCall(ProxyRequest request);

    public String getUserId();

    public void setUserId(String userId);

    public String getLanguage();

    public boolean matchesLanguage(String value);

    public int getPlatformType();

    public String getDeviceId();

    public String getAppVersion();

    public String getDeviceModel();

    public String getOsVersion();

    public int getScreenWidth();

    public int getClientType();

    public String getReferrer();

    public String getUserAgent();

    public int getNetworkStatus();

    public String getLocale();
}
