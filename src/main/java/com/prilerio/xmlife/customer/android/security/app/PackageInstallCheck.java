/*
 * Reports whether a package is installed by asking the package manager for its installer name and
 * treating IllegalArgumentException as absence.
 */
package com.prilerio.xmlife.customer.android.security.app;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageInstallCheck {

	public static boolean isPackageInstalled(Context context, String packageName) {
		PackageManager packlist = context.getPackageManager();
		boolean isApkInstalled = false;
		try {
			// throws IllegalArgumentException when the package is not installed
			packlist.getInstallerPackageName(packageName);
			// Only the exception marks absence, so a null installer name still counts as
			// installed.
			isApkInstalled = true;
		} catch (IllegalArgumentException e) {
			isApkInstalled = false;
		}
		return isApkInstalled;
	}

}
