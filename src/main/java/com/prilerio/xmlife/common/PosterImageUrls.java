/*
 * Builds poster-style CDN image addresses in four suffix families: '!ps'/'!psw', '!psr'/'!psrw',
 * '!pb'/'!pbw' and '!pf'/'!pfw'. Each build* method resolves the path through buildUrl, leaves
 * non-http results alone, appends '@' when missing, then uses the short suffix for clientType 4
 * and the 'w' variant otherwise, adding 'wp' on SDK 14 or later. Each matching get* method tries
 * clientType 4 first and keeps it only when DefaultClientInfo reports network status 4 or
 * matchesLanguage accepts it, else rebuilds with clientType 0.
 */
package com.prilerio.xmlife.common;

import android.os.Build;

import com.prilerio.config.AppConfig;
import com.prilerio.generic.rpc.DefaultClientInfo;

/**
 * PS样式图片URL
 *
 */
public class PosterImageUrls {

    public static final String buildUrl(String url) {
        // Delegates with no sub-entry, so only the CDN base is prefixed and no suffix is added.
        return buildUrl(url, null);
    }

    /**
     * 根据图片URL构造PS样式图片URL
     *
     * @param url URL
     * @param clientType 为4时使用!ps, 否则使用!psw
     * @return PS 样式图片URL
     */
    public static final String buildUrl(String url, int clientType) {
        // Unlike the single-argument overload, this one adds the poster suffix.
        return buildPsUrl(url, null, clientType);
    }

    /**
     * 在图片地址前拼接CDN地址
     *
     * @param url
     * @param subEntryName
     * @return
     */
    public static final String buildUrl(String url, String subEntryName) {
        // Null, under-3-char, scheme-prefixed and slash-rooted paths are returned unchanged and
        // never prefixed.
        if (url == null || url.length() < 3 || url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:") || url.startsWith("res:") || url.startsWith("/"))
            return url;

        String baseUrl = AppConfig.getValue("CDN");
        if (baseUrl == null || baseUrl.length() < 2) {
            // A missing or under-2-char CDN setting makes the result null, which every build*
            // method then returns as is.
            return null;
        }
        StringBuilder ret = new StringBuilder(baseUrl);
        if (ret.charAt(ret.length() - 1) != '/') {
            ret.append("/");
        }
        if (subEntryName != null) {
            // Example: sub-entry 'p' and path 'x.jpg' give the CDN base, one '/', then 'p/x.jpg'.
            ret.append(subEntryName).append("/");
        }
        ret.append("");
        ret.append(url);
        return ret.toString();
    }

    /**
     * 根据图片URL构造PS样式图片URL
     *
     * @param url
     *            原始地址
     * @param subEntryName
     * @param clientType
     *                     为4时使用!ps, 否则使用!psw
     * @return PS 样式图片URL
     */
    public static final String buildPsUrl(String url, String subEntryName, int clientType) {
        url = buildUrl(url, subEntryName);
        if (url == null || url.length() < 3 || !url.startsWith("http"))
            return url;
        StringBuilder ret = new StringBuilder(url);
        if (ret.charAt(ret.length() - 1) != '@') {
            ret.append("@");
        }
        // Length just after '@'; cutting back to it drops '!ps' so the '!psw' form can replace it.
        int modLength = ret.length();
        ret.append("!ps");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        if (clientType == 4)
            return ret.toString();

        // Example on SDK 14 or later: clientType 4 gives '...x.jpg@!pswp', any other value
        // '...x.jpg@!pswwp'.
        ret.setLength(modLength);
        ret.append("!psw");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        return ret.toString();
    }

    public static final String getPsUrl(String url) {
        String ret = buildPsUrl(url, null, 4);
        DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
        return ((clientInfo.getNetworkStatus() == 4) || (clientInfo.matchesLanguage(ret)))? ret : buildPsUrl(url, null, 0);
    }

    public static final String getPbUrlByType(String url, int clientType) {
        // Lets callers choose the '!pb' form directly instead of relying on getPbUrl's fallback.
        return buildPbUrl(url, null, clientType);
    }

    /**
     * 根据图片URL构造PSR样式图片URL
     *
     * @param url 原始地址
     * @param subEntryName
     * @param clientType 为4时使用!psr, 否则使用!psrw
     * @return PSR 样式图片URL
     */
    public static final String buildPsrUrl(String url, String subEntryName, int clientType) {
        url = buildUrl(url, subEntryName);
        if (url == null || url.length() < 3 || !url.startsWith("http"))
            return url;
        StringBuilder ret = new StringBuilder(url);
        if (ret.charAt(ret.length() - 1) != '@') {
            ret.append("@");
        }
        // Example: '...x.jpg' becomes '...x.jpg@!psrwp' for clientType 4 and '...x.jpg@!psrwwp'
        // otherwise, SDK 14 or later.
        int modLength = ret.length();
        ret.append("!psr");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        if (clientType == 4)
            return ret.toString();

        ret.setLength(modLength);
        ret.append("!psrw");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        return ret.toString();
    }

    public static final String getPsrUrl(String url) {
        String ret = buildPsrUrl(url, null, 4);
        DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
        // Falls back to the '!psrw' form only when neither the network status check nor
        // matchesLanguage passes.
        return ((clientInfo.getNetworkStatus() == 4) || (clientInfo.matchesLanguage(ret)))?
                ret :
                buildPsrUrl(url, null, 0);
    }

    public static final String buildPbUrl(String url, String subEntryName, int clientType) {
        url = buildUrl(url, subEntryName);
        if (url == null || url.length() < 3 || !url.startsWith("http"))
            return url;
        StringBuilder ret = new StringBuilder(url);
        if (ret.charAt(ret.length() - 1) != '@') {
            ret.append("@");
        }
        // Example: '...x.jpg' becomes '...x.jpg@!pbwp' for clientType 4 or '...x.jpg@!pbwwp'
        // otherwise.
        int modLength = ret.length();
        ret.append("!pb");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        if (clientType == 4)
            return ret.toString();

        ret.setLength(modLength);
        ret.append("!pbw");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        return ret.toString();
    }

    public static final String getPbUrl(String url) {
        String ret = buildPbUrl(url, null, 4);
        DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
        return ((clientInfo.getNetworkStatus() == 4) || (clientInfo.matchesLanguage(ret)))? ret : buildPbUrl(url, null, 0);
    }

    public static final String buildPfUrl(String url, String subEntryName, int clientType) {
        url = buildUrl(url, subEntryName);
        if (url == null || url.length() < 3 || !url.startsWith("http"))
            return url;
        StringBuilder ret = new StringBuilder(url);
        if (ret.charAt(ret.length() - 1) != '@') {
            ret.append("@");
        }
        // Example: '...x.jpg' becomes '...x.jpg@!pfwp' or '...x.jpg@!pfwwp'; below SDK 14 the
        // trailing 'wp' is left out.
        int modLength = ret.length();
        ret.append("!pf");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        if (clientType == 4)
            return ret.toString();

        ret.setLength(modLength);
        ret.append("!pfw");
        if (Build.VERSION.SDK_INT >= 14) {
            ret.append("wp");
        }
        return ret.toString();
    }

    public static final String getPfUrl(String url) {
        String ret = buildPfUrl(url, null, 4);
        DefaultClientInfo clientInfo = DefaultClientInfo.getInstance();
        return ((clientInfo.getNetworkStatus() == 4) || (clientInfo.matchesLanguage(ret)))? ret : buildPfUrl(url, null, 0);
    }
}
