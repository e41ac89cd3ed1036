/*
 * Declares the same services and package facts as core.BaseComponent, but under partly different
 * names: getInteger in place of getVersionCode and getLocationManager in place of
 * getAndroidLocationManager. It does not extend BaseComponent, so a BaseComponent cannot stand in
 * for one.
 */
package com.prilerio.service;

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
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.File;

/**
 * The application's Android services and package data, handed to the app's components.
 * getInteger is the version code and getString the version name.
 */
public interface AndroidComponent {
    Application getApplication();
    Resources getResources();
    ActivityManager getActivityManager();
    AlarmManager getAlarmManager();
    AudioManager getAudioManager();
    File getCacheDir();
    ConfigurationInfo getConfigurationInfo();
    ConnectivityManager getConnectivityManager();
    ContentResolver getContentResolver();
    File getFilesDir();
    InputMethodManager getInputMethodManager();
    /**
     * A boxed Integer, unlike BaseComponent's int, so it can carry null where the int form cannot.
     */
    Integer getInteger();
    LocationManager getLocationManager();
    NotificationManager getNotificationManager();
    PackageInfo getPackageInfo();
    PackageManager getPackageManager();
    SensorManager getSensorManager();
    /**
     * Shares its signature with BaseComponent.getString, so one method can serve both interfaces;
     * here its result is defined as the version name.
     */
    String getString();
    TelephonyManager getTelephonyManager();
    Vibrator getVibrator();
    WifiManager getWifiManager();
    WindowManager getWindowManager();
}
