/*
 * Classifies the active connection by its ConnectivityManager type into the client's three codes;
 * isConnected treats any nonzero code as online.
 */
package com.prilerio.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network, as the client reports it: 0 none, 2 mobile, 4 WiFi or ethernet.
 */
public class NetworkUtils {

    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        int type = info.getType();
        // Any other connected type, such as TYPE_MOBILE or TYPE_BLUETOOTH, gives 2; a connected
        // TYPE_ETHERNET gives 4.
        return (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_ETHERNET) ? 4 : 2;
    }

    public static boolean isConnected(Context context) {
        return getNetworkType(context) != 0;
    }
}
