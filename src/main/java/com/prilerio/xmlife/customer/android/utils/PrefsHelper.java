/*
 * Static facade over one SharedPreferences file named "XML_customer1.0". init(context) must be
 * called before any other method: the private constructor throws NullPointerException when
 * appContext is null, and getPrefs opens the file from appContext. The helper instance and the
 * preferences are both created lazily on first use. Writes go through apply, which commits
 * asynchronously.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import cn.jiajixin.nuwa.Hack;

/**
 * The SharedPreferences helper.
 */
@Deprecated
public class PrefsHelper {
    /**
     * Opened once by getPrefs and kept; a later init with another context does not reopen it.
     */
    private static SharedPreferences prefs;
    /**
     * Holds no state of its own, since every instance method works through the static getPrefs.
     */
    private static PrefsHelper instance;
    private static Context appContext;

    private PrefsHelper() {
        if (appContext == null) {
            throw new NullPointerException("Android Context  is null,Please initialization!");
        }
        Class<Hack> hack = Hack.class;
    }

    /**
     * Replaces only appContext; an already opened prefs stays in use.
     */
    public static void init(Context context) {
        appContext = context;
    }

    public static void remove(String key) {
        getInstance().removeKey(key);
    }

    /**
     * Dispatches on the runtime type: put("k", 5) writes an int, and put("k", 5L) writes a long.
     * Any other type, and null, matches no branch and writes nothing.
     */
    public static void put(String key, Object obj) {

        if (obj instanceof String) {
            String value = (String) obj;
            getInstance().writeString(key, value);
            return;
        }
        if (obj instanceof Boolean) {
            Boolean value = (Boolean) obj;
            getInstance().writeBoolean(key, value);
            return;
        }
        if (obj instanceof Integer) {
            Integer value = (Integer) obj;
            getInstance().writeInt(key, value);
            return;
        }
        if (obj instanceof Long) {
            Long value = (Long) obj;
            getInstance().writeLong(key, value);
            return;
        }
    }

    private void removeKey(String key) {
        SharedPreferences.Editor edit = getPrefs().edit();
        // Removes only an existing key; apply runs either way.
        if (hasKey(key)) {
            edit.remove(key);
        }
        edit.apply();
    }

    public static boolean hasKey(String key) {
        return getInstance().containsKey(key);
    }

    private boolean containsKey(String key) {
        return getPrefs().contains(key);
    }

    public static String getString(String key) {
        return getInstance().readString(key);
    }

    public static int getInt(String key, int defValue) {
        return getInstance().readInt(key, defValue);
    }

    private void writeBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putBoolean(key, value);
        edit.apply();
    }

    /**
     * A null value removes the key, so a later getString returns "".
     */
    public static void writeString(String key, String value) {
        SharedPreferences.Editor edit = getPrefs().edit();
        if (value == null) {
            edit.remove(key);
        } else {
            edit.putString(key, value);
        }
        edit.apply();
    }

    private void writeInt(String key, int value) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putInt(key, value);
        edit.apply();
    }

    private void writeLong(String key, long value) {
        SharedPreferences.Editor edit = getPrefs().edit();
        edit.putLong(key, value);
        edit.apply();
    }

    private String readString(String key) {
        // A missing key reads as "", just like a stored empty string; use hasKey to tell them
        // apart.
        return getPrefs().getString(key, "");
    }

    private int readInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    /**
     * Lazily creates the helper instance.
     *
     * @return The PrefsHelper instance
     */
    private static PrefsHelper getInstance() {
        if (instance == null) {
            instance = new PrefsHelper();
        }
        return instance;
    }

    /**
     * Lazily opens the application preferences, multi-process on Honeycomb and later.
     *
     * @return The SharedPreferences instance
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static SharedPreferences getPrefs() {

        if (prefs != null) {
            return prefs;
        } else {
            // From Honeycomb on, the file is opened in MODE_MULTI_PROCESS; older releases use
            // MODE_PRIVATE.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                prefs = appContext.getSharedPreferences(
                        "XML_customer1.0", Context.MODE_MULTI_PROCESS);
            } else {
                prefs = appContext.getSharedPreferences(
                        "XML_customer1.0", Context.MODE_PRIVATE);
            }
            return prefs;
        }

    }
}
