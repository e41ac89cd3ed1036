/*
 * Exposes a private text field through a read-only getter.
 */
package com.prilerio.xmlife.customer.android.ui.home;

public class HomeTitleHolder {
    private String text;

    public String getText() {
        return text;
    }
}
