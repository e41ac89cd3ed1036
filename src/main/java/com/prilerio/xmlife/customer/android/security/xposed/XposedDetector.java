/*
 * Looks up each name in a fixed package list with PackageInstallCheck and gathers the installed
 * ones. It then records whether any were found, and which, in the caller's FileResult and returns
 * that same boolean.
 */
package com.prilerio.xmlife.customer.android.security.xposed;

import android.content.Context;

import com.prilerio.xmlife.customer.android.security.report.FileResult;
import com.prilerio.xmlife.customer.android.security.app.PackageInstallCheck;

import java.util.ArrayList;

public class XposedDetector {

	private static String[]	xposedPackages	= { "pro.burgerz.wsm.manager",
			"pro.burgerz.wsm.mods.mitools", "com.soft.apk008v", "com.example.myxposed",
			"com.example.modifyphone", "biz.bokhorst.xprivacy", "de.robv.android.xposed.installer" };

	public static boolean checkXposedApps(Context context, FileResult fileResult) {
		boolean isXposedExists = false;

		ArrayList<String> existedApps = new ArrayList<String>();

		for (String app : xposedPackages) {
			if (PackageInstallCheck.isPackageInstalled(context, app)) {
				// Installed names are added in the list's order.
				existedApps.add(app);
			}
		}

		if (existedApps.size() > 0) {
			isXposedExists = true;
		}

		// Both fields are set on every call, so false and an empty list replace any earlier result
		// held in the same FileResult.
		fileResult.setExists(isXposedExists);
		fileResult.setPaths(existedApps);

		return isXposedExists;
	}

}
