package com.prilerio.generic.net.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.prilerio.common.DeviceInfo;

import java.util.UUID;

/**
 * Sets up what the RPC and pipe clients report about this install: the device id is the
 * system's ANDROID_ID, else an id made once and kept in the app's preferences.
 */
public class ClientEnvironment {

    public static void init(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.length() < 2) {
            SharedPreferences prefs = context.getSharedPreferences("client_environment", Context.MODE_PRIVATE);
            id = prefs.getString("deviceId", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("deviceId", id).apply();
            }
        }
        DeviceInfo.setDeviceId(id);
    }
}
