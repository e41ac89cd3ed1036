/*
 * Maps null or empty strings to "anonymity" and returns any other string unchanged.
 */
package com.prilerio.xmlife.customer.android.di;

import android.text.TextUtils;

public class NameFallbackResolver {

    public String defaultIfEmpty(String name) {
        return TextUtils.isEmpty(name) ? "anonymity" : name;
    }
}
