/*
 * Holds one Application and derives from it the Resources, system services and PackageInfo that
 * the component's providers ask for. Every method except getApplication takes the application or
 * PackageInfo as a parameter instead of reading the field, so the caller chooses the instance
 * queried. getPackageInfo asks the package manager for the app's own package. getVersionName and
 * getVersionCode only read the matching fields of a PackageInfo.
 */
package com.prilerio.service;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.net.wifi.WifiManager;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

/**
 * Supplies the Android system services and package data of the application it was built with;
 * the factories of this package call it.
 */
public class ServiceModule {

    private final Application application;

    /**
     * Not checked for null. A null application fails only when a caller later uses it.
     */
    public ServiceModule(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Resources getResources(Application application) {
        return application.getResources();
    }

    public SensorManager getSensorManager(Application application) {
        return (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
    }

    public Vibrator getVibrator(Application application) {
        return (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public TelephonyManager getTelephonyManager(Application application) {
        return (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public WindowManager getWindowManager(Application application) {
        return (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
    }

    public WifiManager getWifiManager(Application application) {
        return (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
    }

    public PackageInfo getPackageInfo(Application application) {
        try {
            // Flags 0 ask only for the basic package record, with no activities, services or other
            // components filled in.
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wrapped in an unchecked exception so that providers and getters need not declare
            // NameNotFoundException.
            throw new IllegalStateException(e);
        }
    }

    public String getVersionName(PackageInfo packageInfo) {
        return packageInfo.versionName;
    }

    public Integer getVersionCode(PackageInfo packageInfo) {
        // The int field is autoboxed to Integer.
        return packageInfo.versionCode;
    }
}
