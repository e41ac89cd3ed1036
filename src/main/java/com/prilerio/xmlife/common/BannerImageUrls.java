/*
 * Turns a relative image path into a CDN address with a '!bn' style suffix: buildUrl prefixes the
 * configured CDN base, buildBnUrl appends the suffix, and getBnUrl picks between two builds using
 * DefaultClientInfo.
 */
package com.prilerio.xmlife.common;

import android.os.Build;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.DefaultClientInfo;

public class BannerImageUrls {

    public static final String buildUrl(String url) {
        return buildUrl(url, null);
    }

    public static final String buildUrl(String url, String subEntry) {
        // Null, under-3-char, scheme-prefixed and slash-rooted paths are returned unchanged.
        if (url == null || url.length() < 3 || url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:") || url.startsWith("res:") || url.startsWith("/"))
            return url;

        String baseUrl = AppConfig.getValue("CDN");
        // A missing or under-2-char CDN setting gives null.
        if (baseUrl == null || baseUrl.length() < 2) {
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

    public static final String buildBnUrl(String url, String subEntryName, int clientType) {
        url = buildUrl(url, subEntryName);
        // Only results starting with http get the suffix; null and passed-through paths come back
        // as they are.
        if (url == null || url.length() < 3 || !url.startsWith("http"))
            return url;

        StringBuilder ret = new StringBuilder(url);
        if (ret.charAt(ret.length() - 1) != '@') {
            ret.append("@");
        }
        ret.append("!bn");
        int type = DefaultClientInfo.getInstance().getClientType();
        // Example: client type 2 on SDK 14 or later gives '...jpg@!bn_2xwp'; type 1 or lower gives
        // '...jpg@!bnwp'.
        if (type > 1) {
            ret.append("_").append(type).append("x");
        }
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        return ret.toString();
    }

    public static final String getBnUrl(String url) {
        String ret = buildBnUrl(url, null, 4);
        DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
        // The first build is kept when network status is 4 or matchesLanguage accepts it;
        // otherwise buildBnUrl runs again with clientType 0.
        return ((clientInfo.getNetworkStatus() == 4) || (clientInfo.matchesLanguage(ret)))? ret : buildBnUrl(url, null, 0);
    }
}
