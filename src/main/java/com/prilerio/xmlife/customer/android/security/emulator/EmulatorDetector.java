/*
 * Runs separate emulator checks, each comparing one device value against fixed strings and
 * recording the outcome in the caller's EnvironmentFlags before returning it. Each check writes
 * its own setters (root, hook, debug, arm or emulator), so the checks can run in any order without
 * overwriting one another's flag. On no match each check sets its flag to false, so a repeated
 * call clears an earlier true.
 */
package com.prilerio.xmlife.customer.android.security.emulator;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.prilerio.xmlife.customer.android.security.report.BuildProperty;
import com.prilerio.xmlife.customer.android.security.report.EnvironmentFlags;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class EmulatorDetector {

	private static String[] emulatorPhoneNumbers = { "15555215554", "15555215556", "15555215558",
			"15555215560", "15555215562", "15555215564", "15555215566", "15555215568",
			"15555215570", "15555215572", "15555215574", "15555215576", "15555215578",
			"15555215580", "15555215582", "15555215584" };

	private static String[] emulatorDeviceIds = { "000000000000000", "e21833235b6eef10",
			"012345678912345" };

	private static String[] emulatorSubscriberIds = { "310260000000000" };

	/**
	 * At 1, a single matching build property is enough for checkBuildProperties to report true.
	 */
	private static int suspiciousThreshold = 1;

	private static BuildProperty createDeviceProperty(String name, String value) {
		return new BuildProperty(name, value);
	}

	public static boolean checkLine1Number(Context context, EnvironmentFlags environmentFlags) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// If no number is available and s is null, equalsIgnoreCase returns false for every entry,
		// so the result is false.
		String s = telephonyManager.getLine1Number();
		boolean found = false;

		for (String number : emulatorPhoneNumbers) {
			if (number.equalsIgnoreCase(s)) {
				found = true;
				// The matched number goes in through setRootPath, and the flag is set after it.
				environmentFlags.setRootPath(number);
				environmentFlags.setRootFlag(true);
				break;
			}
		}

		if (!found) {
			environmentFlags.setRootFlag(false);
		}

		return found;
	}

	public static boolean checkNetworkInterfaces(EnvironmentFlags environmentFlags) {
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();

			while (interfaces.hasMoreElements()) {
				NetworkInterface networkInterface = interfaces.nextElement();
				// The first interface named exactly eth0 ends the scan with true; a
				// SocketException is swallowed and falls through to false.
				if (networkInterface.getName().equals("eth0")) {
					environmentFlags.setHookFlag(true);
					return true;
				}
			}
		} catch (SocketException e) {
			// ignore
		}

		environmentFlags.setHookFlag(false);
		return false;
	}

	public static boolean checkSubscriberId(Context context, EnvironmentFlags environmentFlags) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// A null subscriber id matches nothing, so the debug flag ends false.
		String s = telephonyManager.getSubscriberId();
		boolean found = false;

		for (String id : emulatorSubscriberIds) {
			if (id.equalsIgnoreCase(s)) {
				found = true;
				environmentFlags.setDebugInfo(id);
				environmentFlags.setDebugFlag(true);
				break;
			}
		}

		if (!found) {
			environmentFlags.setDebugFlag(false);
		}

		return found;
	}

	public static boolean checkBuildProperties(Context context, EnvironmentFlags environmentFlags) {
		boolean found = false;

		String s1 = Build.BOARD;
		String s2 = Build.BRAND;
		String s3 = Build.DEVICE;
		String s4 = Build.HARDWARE;
		String s5 = Build.MODEL;
		String s6 = Build.PRODUCT;

		// Counts matches over six Build fields, and each match also appends a BuildProperty with
		// its property name and value; for example brand generic plus model sdk gives a count of 2
		// and two entries. The list is not cleared here, so a second call appends the same entries
		// again.
		int found_properties = 0;

		if (s1.compareTo("unknown") == 0) {
			++found_properties;
			environmentFlags.getProperties().add(createDeviceProperty("ro.product.board", "unknown"));
		}

		if (s2.compareTo("generic") == 0) {
			++found_properties;
			environmentFlags.getProperties().add(createDeviceProperty("ro.product.brand", "generic"));
		}

		if (s3.compareTo("generic") == 0) {
			++found_properties;
			environmentFlags.getProperties()
					.add(createDeviceProperty("ro.product.device", "generic"));
		}

		if (s5.compareTo("sdk") == 0) {
			++found_properties;
			environmentFlags.getProperties().add(createDeviceProperty("ro.product.model", "sdk"));
		}

		if (s6.compareTo("sdk") == 0) {
			++found_properties;
			environmentFlags.getProperties().add(createDeviceProperty("ro.product.name", "sdk"));
		}

		if (s4.compareTo("goldfish") == 0) {
			++found_properties;
			environmentFlags.getProperties().add(createDeviceProperty("ro.hardware", "goldfish"));
		}

		// Compares the count with the threshold, so with a threshold of 1 a count of 1 already
		// sets the arm flag.
		if (found_properties >= suspiciousThreshold) {
			found = true;
			environmentFlags.setArmFlag(true);
		} else {
			environmentFlags.setArmFlag(false);
		}

		return found;
	}

	public static boolean checkNetworkOperator(Context context, EnvironmentFlags environmentFlags) {
		TelephonyManager telephonyManager = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);

		String operator = telephonyManager.getNetworkOperatorName();
		// Case-insensitive, so an operator named Android or ANDROID also counts.
		boolean isEmulator = operator.equalsIgnoreCase("android");

		environmentFlags.setEmulatorFlag(isEmulator);

		return isEmulator;
	}
}
