/*
 * Sorts app deep-link URIs into the URI_* type codes using a UriMatcher that is built once in the
 * static initializer.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.content.UriMatcher;
import android.net.Uri;

public class UriRouter {

    private static final UriMatcher uriMatcher;

    public static final int URI_SHOP = 1;
    public static final int URI_PRODUCT = 2;
    public static final int URI_QRCODE = 3;
    public static final int URI_SHOP_TEMPLATE = 4;
    public static final int URI_CHARGE_DETAIL = 5;
    public static final int URI_SHOP_LIST = 6;
    public static final int URI_ZERO_PROMOTION = 7;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        // The first argument is the URI host and * matches one path segment, so host view with
        // path shop/12 gives URI_SHOP; shelf matches only exactly.
        uriMatcher.addURI("view", "shop/*", URI_SHOP);
        uriMatcher.addURI("view", "product/*", URI_PRODUCT);
        uriMatcher.addURI("view", "template/*", URI_SHOP_TEMPLATE);
        uriMatcher.addURI("view", "shelf", URI_SHOP_LIST);
        uriMatcher.addURI("view", "zeropromotion/*", URI_ZERO_PROMOTION);
        // Charge, coupon and member-card QR paths share one code, so the type alone does not tell
        // them apart.
        uriMatcher.addURI("qrcode", "charge/*", URI_QRCODE);
        uriMatcher.addURI("qrcode", "coupon/*", URI_QRCODE);
        uriMatcher.addURI("qrcode", "membercard/*", URI_QRCODE);
        uriMatcher.addURI("charge", "detail/*", URI_CHARGE_DETAIL);
    }

    public static int getUriType(Uri uri) {
        // Any other scheme gives -1, the same value as UriMatcher.NO_MATCH for an unmatched path.
        return "com.prilerio.xmlife".equals(uri.getScheme()) ? uriMatcher.match(uri) : -1;
    }

}
