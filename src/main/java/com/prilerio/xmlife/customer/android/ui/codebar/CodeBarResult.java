package com.prilerio.xmlife.customer.android.ui.codebar;

import android.net.Uri;

import java.util.List;

/**
 * What a scanned code asks for. The app's own codes are com.prilerio.xmlife://qrcode/KIND/VALUE
 * (the kinds UriRouter matches): charge (type 1), coupon (type 2) and membercard (type 3), all for
 * a logged-in user; a web address is type 4 and opens as it is; any other text is taken as a bare
 * charge-card code (type 0).
 */
public class CodeBarResult {
    private final int type;
    private final String value;
    private final String url;

    private CodeBarResult(int type, String value, String url) {
        this.type = type;
        this.value = value;
        this.url = url;
    }

    public static CodeBarResult parse(String code) {
        Uri uri = Uri.parse(code.trim());
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            return new CodeBarResult(4, null, uri.toString());
        }
        List<String> segments = uri.getPathSegments();
        if ("com.prilerio.xmlife".equals(scheme) && "qrcode".equals(uri.getHost()) && segments.size() == 2) {
            String kind = segments.get(0);
            if ("charge".equals(kind)) {
                return new CodeBarResult(1, segments.get(1), null);
            } else if ("coupon".equals(kind)) {
                return new CodeBarResult(2, segments.get(1), null);
            } else if ("membercard".equals(kind)) {
                return new CodeBarResult(3, segments.get(1), null);
            }
        }
        return new CodeBarResult(0, code.trim(), null);
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getUrl() {
        return url;
    }

    public boolean isLoginRequired() {
        return type != 4;
    }
}
