/*
 * Callback for LocationManager results; info is null when locating failed.
 */
package com.prilerio.xmlife.customer.android.utils;

public interface LocationListener {

    void onLocation(LocationManager.LocationInfo info);
}
