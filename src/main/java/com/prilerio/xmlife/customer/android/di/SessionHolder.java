/*
 * Keeps the active UserDataHolder; both setters close the previous holder's database before
 * replacing it, and both accept null.
 */
package com.prilerio.xmlife.customer.android.di;

public class SessionHolder {
    private UserDataHolder current = null;

    public void setCurrent(UserDataHolder newer) {
        if (current != null) current.closeDatabase();
        current = newer;
    }

    public void replaceCurrent(UserDataHolder newer) {
        if (current != null) current.closeDatabase();
        current = newer;
    }
}
