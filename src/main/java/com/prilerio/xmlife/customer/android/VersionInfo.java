package com.prilerio.xmlife.customer.android;

import android.content.pm.PackageInfo;

/**
 * The running build's version, as the package manager reports it.
 */
public class VersionInfo {

  private final String versionName;

  public VersionInfo(PackageInfo packageInfo) {
    this.versionName = packageInfo.versionName;
  }

  public String getVersionName() {
    return versionName;
  }
}
