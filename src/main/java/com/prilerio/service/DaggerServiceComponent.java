/*
 * Hands callers of ServiceComponent the application, its system services, package data and version
 * details. A Builder takes one ServiceModule, and build() runs the constructor, which stores the
 * module's application and makes one Provider per module-backed value. The application and
 * package-info providers call the module directly. The factory providers are handed the module
 * plus the provider they draw from: the application provider, or the package-info provider for
 * version code and name. Getters without a provider call getSystemService or other getters on the
 * stored application.
 */
package com.prilerio.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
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

import javax.inject.Provider;

/**
 * ServiceComponent wired from one ServiceModule through the factories of this package. Each call
 * asks the module again; nothing is cached.
 */
public final class DaggerServiceComponent implements ServiceComponent {

    /**
     * Read once in the constructor. The getters from getPackageManager down use this instance
     * directly instead of going through the module.
     */
    private final Application application;
    private final Provider<Application> applicationProvider;
    private final Provider<PackageInfo> packageInfoProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<SensorManager> sensorManagerProvider;
    private final Provider<Vibrator> vibratorProvider;
    private final Provider<TelephonyManager> telephonyManagerProvider;
    private final Provider<WindowManager> windowManagerProvider;
    private final Provider<WifiManager> wifiManagerProvider;
    /**
     * The version code and name providers take packageInfoProvider as their source, not the
     * application.
     */
    private final Provider<Integer> versionCodeProvider;
    private final Provider<String> versionNameProvider;

    private DaggerServiceComponent(Builder builder) {
        // Final so that the anonymous providers below can capture it. Each of their get calls
        // reaches this same module.
        final ServiceModule module = builder.serviceModule;
        this.application = module.getApplication();
        this.applicationProvider = new Provider<Application>() {
            @Override
            public Application get() {
                return module.getApplication();
            }
        };
        this.packageInfoProvider = new Provider<PackageInfo>() {
            @Override
            public PackageInfo get() {
                // Each get asks the package manager again. A missing package surfaces as the
                // IllegalStateException that ServiceModule.getPackageInfo throws.
                return module.getPackageInfo(module.getApplication());
            }
        };
        // These factories receive applicationProvider rather than the stored application, so their
        // values come through module.getApplication.
        this.resourcesProvider = ResourcesProvider.create(module, applicationProvider);
        this.sensorManagerProvider = SensorManagerProvider.create(module, applicationProvider);
        this.vibratorProvider = VibratorProvider.create(module, applicationProvider);
        this.telephonyManagerProvider = TelephonyManagerProvider.create(module, applicationProvider);
        this.windowManagerProvider = WindowManagerProvider.create(module, applicationProvider);
        this.wifiManagerProvider = WifiManagerProvider.create(module, applicationProvider);
        this.versionCodeProvider = VersionCodeProvider.create(module, packageInfoProvider);
        this.versionNameProvider = VersionNameProvider.create(module, packageInfoProvider);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override public Application getApplication() { return applicationProvider.get(); }
    @Override public Resources getResources() { return resourcesProvider.get(); }
    @Override public SensorManager getSensorManager() { return sensorManagerProvider.get(); }
    @Override public Vibrator getVibrator() { return vibratorProvider.get(); }
    @Override public TelephonyManager getTelephonyManager() { return telephonyManagerProvider.get(); }
    @Override public WindowManager getWindowManager() { return windowManagerProvider.get(); }
    @Override public WifiManager getWifiManager() { return wifiManagerProvider.get(); }
    @Override public PackageInfo getPackageInfo() { return packageInfoProvider.get(); }
    /**
     * getInteger is the version code and getString is the version name, both read from the package
     * info.
     */
    @Override public Integer getInteger() { return versionCodeProvider.get(); }
    @Override public String getString() { return versionNameProvider.get(); }
    @Override public PackageManager getPackageManager() { return application.getPackageManager(); }
    @Override public ContentResolver getContentResolver() { return application.getContentResolver(); }
    @Override public File getCacheDir() { return application.getCacheDir(); }
    @Override public File getFilesDir() { return application.getFilesDir(); }

    @Override
    public ActivityManager getActivityManager() {
        return (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Override
    public AlarmManager getAlarmManager() {
        return (AlarmManager) application.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public AudioManager getAudioManager() {
        return (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public ConfigurationInfo getConfigurationInfo() {
        // Fetches the ActivityManager anew through getActivityManager, then asks it for the device
        // configuration.
        return getActivityManager().getDeviceConfigurationInfo();
    }

    @Override
    public ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public InputMethodManager getInputMethodManager() {
        return (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public LocationManager getLocationManager() {
        return (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public NotificationManager getNotificationManager() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static final class Builder {
        private ServiceModule serviceModule;

        private Builder() {
        }

        /**
         * A null module is rejected here at once, not at build time. Calling this again replaces
         * the earlier module.
         */
        public Builder serviceModule(ServiceModule serviceModule) {
            if (serviceModule == null) {
                throw new NullPointerException("serviceModule");
            }
            this.serviceModule = serviceModule;
            return this;
        }

        /**
         * Without a module, build throws IllegalStateException. Each call builds a new component
         * over the same module.
         */
        public ServiceComponent build() {
            if (serviceModule == null) {
                throw new IllegalStateException("serviceModule must be set");
            }
            return new DaggerServiceComponent(this);
        }
    }
}
