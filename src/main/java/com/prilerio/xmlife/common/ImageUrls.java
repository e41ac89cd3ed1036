/*
 * Builds CDN image addresses in three suffix styles, '!as', '!ab' and '!hf'/'!hfw'. Each build*
 * method resolves the path through buildUrl, returns non-http results untouched, then appends '@'
 * and its style; each get* method builds with clientType 4 and rebuilds with clientType 0 unless
 * DefaultClientInfo reports network status 4 or matchesLanguage accepts the first result.
 */
package com.prilerio.xmlife.common;

import android.os.Build;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.DefaultClientInfo;

public class ImageUrls {

    public static final String buildUrl(String url) {
        return buildUrl(url, null);
    }

    public static final String buildUrl(String url, String subEntryName) {
        // Passes through null, paths under 3 chars, and anything starting with http:, https:,
        // file:, res: or '/'.
        if (url == null || url.length() < 3 || url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:") || url.startsWith("res:") || url.startsWith("/"))
            return url;

        String baseUrl = AppConfig.getValue("CDN");
        // Null is returned when the CDN setting is missing or shorter than 2 chars.
        if (baseUrl == null || baseUrl.length() < 2) {
            return null;
        }
        StringBuilder ret = new StringBuilder(baseUrl);
        if (ret.charAt(ret.length() - 1) != '/') {
            ret.append("/");
        }
        if (subEntryName != null) {
            ret.append(subEntryName).append("/");
        }
        ret.append("");
        ret.append(url);
        return ret.toString();
    }

    public static final String buildAsUrl(String url, String subEntryName, int clientType) {
        url = buildUrl(url, subEntryName);
        if (url == null || url.length() < 3 || !url.startsWith("http"))
            return url;

        StringBuilder ret = new StringBuilder(url);
        // The '@' is added only when missing, so an address already ending in '@' gets just '!as'.
        if (ret.charAt(ret.length() - 1) != '@') {
            ret.append("@");
        }
        // Example: '...x.png' becomes '...x.png@!as'.
        ret.append("!as");
        return ret.toString();
    }

    public static final String getAsUrl(String url) {
        String ret = buildAsUrl(url, null, 4);
        DefaultClientInfo instance = DefaultClientInfo.getInstance();
        return ((instance.getNetworkStatus() == 4) || (instance.matchesLanguage(ret)))? ret : buildAsUrl(url, null, 0);
    }

    public static final String buildAbUrl(String url, String subEntryName, int clientType) {
        url = buildUrl(url, subEntryName);
        if (url == null || url.length() < 3 || !url.startsWith("http"))
            return url;
        StringBuilder ret = new StringBuilder(url);
        if (ret.charAt(ret.length() - 1) != '@') {
            ret.append("@");
        }
        // Example: '...x.png' becomes '...x.png@!ab'.
        ret.append("!ab");
        return ret.toString();
    }

    public static final String getAbUrl(String url) {
        String ret = buildAbUrl(url, null, 4);
        DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
        return ((clientInfo.getNetworkStatus() == 4) || (clientInfo.matchesLanguage(ret)))? ret : buildAbUrl(url, null, 0);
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

        // For any clientType other than 4 the text after '@' is cut back and rebuilt, so
        // '...x.png@!hfwp' becomes '...x.png@!hfwwp' on SDK 14 or later.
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
        // Same fallback rule as getAsUrl, applied to the '!hf' style.
        return ((instance.getNetworkStatus() == 4) || (instance.matchesLanguage(ret)))? ret : buildHfUrl(url, null, 0);
    }
}
