/*
 * Resolves a relative path against the 'Share' configuration value rather than the CDN one,
 * joining base, optional sub-entry and path; null, short, scheme-prefixed and slash-rooted inputs
 * pass through, and a missing or under-2-char base yields null.
 */
package com.prilerio.xmlife.common;

import com.prilerio.config.AppConfig;

public class ShareImageUrls {

    public static final String buildUrl(String url) {
        return buildUrl(url, null);
    }


    public static final String buildUrl(String url, String subEntry) {
        if (url == null || url.length() < 3 || url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:") || url.startsWith("res:") || url.startsWith("/"))
            return url;

        String baseUrl = AppConfig.getValue("Share");
        if (baseUrl == null || baseUrl.length() < 2) {
            return null;
        }
        StringBuilder ret = new StringBuilder(baseUrl);
        // A slash is added only when the base lacks one, so the join never doubles it.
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

}
