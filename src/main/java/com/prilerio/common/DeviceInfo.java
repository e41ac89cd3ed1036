package com.prilerio.common;

/**
 * Process-wide facts about this install: its device id (ClientEnvironment.init), the app version
 * and the IMEI handed to the message service.
 */
public class DeviceInfo {

    private static String deviceId;
    private static String appVersion;
    private static String imei;

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String id) {
        deviceId = id;
    }

    public static String getAppVersion() {
        return appVersion;
    }

    public static void setAppVersion(String version) {
        appVersion = version;
    }

    public static String getImei() {
        return imei;
    }

    public static void setImei(String value) {
        imei = value;
    }
}
