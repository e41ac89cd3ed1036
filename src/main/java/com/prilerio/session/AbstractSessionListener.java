package com.prilerio.session;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.prilerio.common.DeviceInfo;
import com.prilerio.generic.rpc.ClientInfo;
import com.prilerio.generic.rpc.ProxyRequest;
import com.prilerio.net.NetworkUtils;

import java.util.Locale;

/**
 * The app's ClientInfo (set as DefaultClientInfo's delegate): the device's facts for the RPC
 * client, and the session's news from the server passed to the hooks a subclass overrides.
 */
public abstract class AbstractSessionListener implements ClientInfo {

    protected final Context context;

    public AbstractSessionListener(Context context) {
        this.context = context;
    }

    /** The session token sent as cookie "s"; none by default. */
    public String getTag() {
        return null;
    }

    /** The server's session error (cookie changed under the session). */
    public void onError(String code) {
    }

    /** The server's word that this version is out of date. */
    public void onMessageReceived(String msg) {
    }

    public boolean isReady(String code) {
        return false;
    }

    /** The app's distribution channel, sent with every call. */
    public String getChannel() {
        return null;
    }

    /** A session return code of an RPC answer (login expired, logged in elsewhere). */
    public void onCodeReceived(int code) {
    }

    @Override
    public String getSessionToken() {
        return getTag();
    }

    @Override
    public void setNetworkMode(int networkMode) {
        onCodeReceived(networkMode);
    }

    @Override
    public void setSessionToken(String token) {
        onMessageReceived(token);
    }

    @Override
    public void setUserId(String userId) {
        onError(userId);
    }

    @Override
    public boolean matchesLanguage(String value) {
        return isReady(value);
    }

    @Override
    public boolean interceptCall(ProxyRequest request) {
        return false;
    }

    @Override
    public String getLanguage() {
        Locale locale = Locale.getDefault();
        return locale.getLanguage() + "-" + locale.getCountry();
    }

    @Override
    public String getLocale() {
        return getChannel();
    }

    @Override
    public int getPlatformType() {
        return 1;
    }

    @Override
    public String getDeviceId() {
        return DeviceInfo.getDeviceId();
    }

    @Override
    public String getAppVersion() {
        return DeviceInfo.getAppVersion();
    }

    @Override
    public String getDeviceModel() {
        return Build.MODEL;
    }

    @Override
    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    @Override
    public int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getClientType() {
        return Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public String getReferrer() {
        return context.getFilesDir().getPath();
    }

    @Override
    public String getUserAgent() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return String.format(Locale.US, "Kiss/1 (%s; %s; %s; %dx%d)", getDeviceModel(), getOsVersion(),
                getAppVersion(), metrics.widthPixels, metrics.heightPixels);
    }

    @Override
    public int getNetworkStatus() {
        return NetworkUtils.getNetworkType(context);
    }
}
