/*
 * Returns true as soon as either of two fixed socket paths exists, checking them in order, and
 * false if neither exists.
 */
package com.prilerio.xmlife.customer.android.security.emulator;

import java.io.File;

public class EmulatorSocketDetector {

	private static String[]	emulatorSocketPaths	= { "/dev/socket/genyd",
			"/dev/socket/baseband_genyd" };

	public static boolean hasEmulatorSocket() {
		boolean result = false;
		for (String path : emulatorSocketPaths) {
			File socketFile = new File(path);
			if (socketFile.exists()) {
				result = true;
				break;
			}
		}
		return result;
	}
}
