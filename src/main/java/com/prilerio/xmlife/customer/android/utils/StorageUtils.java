/*
 * Reports whether external storage is mounted; a NullPointerException or
 * IncompatibleClassChangeError from the state query counts as not mounted.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.os.Environment;

public class StorageUtils {

    public static boolean isExternalStorageMounted() {
        boolean isMounted;
        try {
            isMounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (NullPointerException e) {
            isMounted = false;
        } catch (IncompatibleClassChangeError e) {
            isMounted = false;
        }
        return isMounted;
    }

}
