/*
 * Lists the three modes an upgrade check can run in.
 */
package com.prilerio.xmlife.customer.android.utils;

public enum UpgradeMode {
    AUTO, MANUAL, PROMPT
}
