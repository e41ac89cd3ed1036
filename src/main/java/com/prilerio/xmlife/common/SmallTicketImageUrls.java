/*
 * Builds image addresses against the 'SmallTicket' configuration value. buildUrl joins that base
 * with an optional sub-entry and the path, buildHfUrl adds '@' and an '!hf' or '!hfw' suffix to
 * http results, and getHfUrl keeps the clientType 4 form when DefaultClientInfo reports network
 * status 4 or matchesLanguage accepts it, otherwise the clientType 0 form.
 */
package com.prilerio.xmlife.common;

import android.os.Build;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.DefaultClientInfo;

public class SmallTicketImageUrls {

    public static final String buildUrl(String url) {
        return buildUrl(url, null);
    }

    public static final String buildUrl(String url, String subEntry) {
        // These inputs are returned untouched: null, shorter than 3 chars, or starting with a
        // known scheme or '/'.
        if (url == null || url.length() < 3 || url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:") || url.startsWith("res:")|| url.startsWith("/"))
            return url;

        String baseUrl = AppConfig.getValue("SmallTicket");
        if (baseUrl == null || baseUrl.length() < 2) {
            // Null when the SmallTicket setting is missing or under 2 chars.
            return null;
        }
        StringBuilder ret = new StringBuilder(baseUrl);
        if (ret.charAt(ret.length() - 1) != '/') {
            ret.append("/");
        }
        if (subEntry != null) {
            ret.append(subEntry).append("/");
        }
        ret.append("");
        ret.append(url);
        return ret.toString();
    }

    public static final String buildHfUrl(String url, String subEntryName, int clientType) {
        url = buildUrl(url, subEntryName);
        if (url == null || url.length() < 3 || !url.startsWith("http"))
            return url;
        StringBuilder ret = new StringBuilder(url);
        if (ret.charAt(ret.length() - 1) != '@') {
            ret.append("@");
        }
        int modLength = ret.length();
        ret.append("!hf");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        if (clientType == 4)
            return ret.toString();

        // Example on SDK 14 or later: '...t.png@!hfwp' for clientType 4, '...t.png@!hfwwp' for any
        // other value.
        ret.setLength(modLength);
        ret.append("!hfw");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        return ret.toString();
    }

    public static final String getHfUrl(String url) {
        String ret = buildHfUrl(url, null, 4);
        DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
        return ((clientInfo.getNetworkStatus() == 4) || (clientInfo.matchesLanguage(ret)))? ret : buildHfUrl(url, null, 0);
    }
}
