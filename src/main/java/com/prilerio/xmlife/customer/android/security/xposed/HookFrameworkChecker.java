package com.prilerio.xmlife.customer.android.security.xposed;

/**
 * Whether a hook framework is loaded into the process: the Xposed bridge or Substrate classes
 * resolve from the system class loader.
 */
public class HookFrameworkChecker {

	private static String[] hookClasses = { "de.robv.android.xposed.XposedBridge",
			"com.saurik.substrate.MS$2" };

	public static boolean isHookFrameworkPresent() {
		for (String name : hookClasses) {
			try {
				ClassLoader.getSystemClassLoader().loadClass(name);
				return true;
			} catch (ClassNotFoundException e) {
				// not loaded
			}
		}
		return false;
	}
}
