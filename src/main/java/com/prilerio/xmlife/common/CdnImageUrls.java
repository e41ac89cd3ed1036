/*
 * Builds CDN image addresses with an '!hf' or '!hfw' suffix: buildUrl joins the configured CDN
 * base and the relative path, buildHfUrl appends the suffix chosen by clientType, and getHfUrl
 * keeps the clientType 4 build when DefaultClientInfo reports network status 4 or matchesLanguage
 * accepts it, else uses clientType 0.
 */
package com.prilerio.xmlife.common;

import android.os.Build;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.DefaultClientInfo;

public class CdnImageUrls {

    public static final String buildUrl(String url) {
        return buildUrl(url, null);
    }

    /**
     * Shortcut for buildHfUrl with no sub-entry.
     */
    public static final String buildUrl(String url, int clientType) {
        return buildHfUrl(url, null, clientType);
    }

    public static final String buildUrl(String url, String subEntryName) {
        if (url == null || url.length() < 3 || url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:") || url.startsWith("res:") || url.startsWith("/"))
            return url;

        String baseUrl = AppConfig.getValue("CDN");
        if (baseUrl == null || baseUrl.length() < 2) {
            return null;
        }
        StringBuilder ret = new StringBuilder(baseUrl);
        if (ret.charAt(ret.length() - 1) != '/') {
            ret.append("/");
        }
        // Example: a base without trailing slash, sub-entry 's' and path 'a.jpg' give base +
        // '/s/a.jpg'.
        if (subEntryName != null) {
            ret.append(subEntryName).append("/");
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
        // Position just after '@', so the suffix can be replaced when clientType is not 4.
        int modLength = ret.length();
        ret.append("!hf");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        if (clientType == 4)
            return ret.toString();

        // Example: '...a.jpg' becomes '...a.jpg@!hfwp' for clientType 4 and '...a.jpg@!hfwwp'
        // otherwise on SDK 14 or later; older SDKs drop the 'wp'.
        ret.setLength(modLength);
        ret.append("!hfw");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        return ret.toString();
    }

    public static final String getHfUrl(String url) {
        String ret = buildHfUrl(url, null, 4);
        DefaultClientInfo instance = DefaultClientInfo.getInstance();
        return ((instance.getNetworkStatus() == 4) || (instance.matchesLanguage(ret)))? ret : buildHfUrl(url, null, 0);
    }
}
