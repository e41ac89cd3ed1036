/*
 * Declares the accessors through which an implementing component hands out Android system
 * services, package data and the app's cache and files directories, all taken from the Android
 * component it wraps. Code holding a BaseComponent can reach each of these through one object.
 */
package com.prilerio.core;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

/**
 * The Android services and app facts that a component hands out, read from the android
 * component it was built on.
 */
public interface BaseComponent {

    Application getApplication();

    ActivityManager getActivityManager();

    ConfigurationInfo getConfigurationInfo();

    AlarmManager getAlarmManager();

    AudioManager getAudioManager();

    ConnectivityManager getConnectivityManager();

    ContentResolver getContentResolver();

    InputMethodManager getInputMethodManager();

    /**
     * Spelled with the fully qualified platform type, so it names android.location.LocationManager
     * and no other class of that simple name.
     */
    android.location.LocationManager getAndroidLocationManager();

    NotificationManager getNotificationManager();

    SensorManager getSensorManager();

    TelephonyManager getTelephonyManager();

    Vibrator getVibrator();

    WifiManager getWifiManager();

    WindowManager getWindowManager();

    Resources getResources();

    PackageManager getPackageManager();

    PackageInfo getPackageInfo();

    /**
     * A primitive int, so an implementation must give a number and cannot return null.
     */
    int getVersionCode();

    String getString();

    File getCacheDir();

    File getFilesDir();
}
