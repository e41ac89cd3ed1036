/*
 * Wraps a nullable Boolean that stays null until setFlag is called.
 */
package com.prilerio.xmlife.customer.android.security.report;

public class BoolFlag {

    private Boolean flag;

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

}
