/*
 * Runs three separate emulator checks that a caller invokes one by one: a kernel property read
 * through reflection, the build tags, and a scan of /proc/cpuinfo. Each check records its result
 * on the matching SystemFlags setter before returning it, so the flag and the return value agree.
 * A null flags object throws.
 */
package com.prilerio.xmlife.customer.android.security.emulator;

import android.os.Build;

import com.prilerio.xmlife.customer.android.security.report.SystemFlags;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * System-level emulator marks: the qemu kernel property, a test-keys build, and a goldfish CPU.
 * Each check records its result on the flags and returns it.
 */
public class SystemPropertyChecker {

	public static boolean checkPropertyFlag(SystemFlags flags) {
		// Calling equals on the literal copes with the null that getSystemProperty returns on any
		// failure, and that null counts as not found.
		boolean found = "1".equals(getSystemProperty("ro.kernel.qemu"));
		flags.setPropertyEnabled(found);
		return found;
	}

	public static boolean checkBuildFlag(SystemFlags flags) {
		boolean found = Build.TAGS != null && Build.TAGS.contains("test-keys");
		flags.setBuildEnabled(found);
		return found;
	}

	public static boolean checkCpuFlag(SystemFlags flags) {
		boolean found = false;
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/cpuinfo"));
			String line;
			while ((line = reader.readLine()) != null) {
				// This is a case-insensitive substring match, and the first hit ends the scan.
				if (line.toLowerCase().contains("goldfish")) {
					found = true;
					break;
				}
			}
		} catch (IOException e) {
			// no cpuinfo: nothing found
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					// ignore
				}
			}
		}
		// Also reached after a read error, which records false.
		flags.setCpuEnabled(found);
		return found;
	}

	private static String getSystemProperty(String name) {
		try {
			Class<?> properties = Class.forName("android.os.SystemProperties");
			Method get = properties.getMethod("get", String.class);
			return (String) get.invoke(null, name);
		} catch (Exception e) {
			return null;
		}
	}
}
