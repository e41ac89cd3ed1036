/*
 * Holds a global debug switch; parsing the literal always yields false.
 */
package com.prilerio.xmlife.customer.android.config;

public class FeatureFlags {
    public static final boolean DEBUG_MODE = Boolean.parseBoolean("false");
}
