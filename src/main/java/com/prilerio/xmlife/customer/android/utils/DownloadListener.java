/*
 * Handles the result of an APK download. A finished file that still exists is passed to
 * UpgradeHelper.installApk as a file URI. A failure shows a short toast.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

import com.prilerio.download.DownloadCallback;
import com.prilerio.xmlife.customer.android.R;

import java.io.File;

class DownloadListener implements DownloadCallback {
    final UpgradeHelper helper;
    final Context context;

    DownloadListener(UpgradeHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override
    public void onSuccess(File file) {
        if (file.exists()) {
            UpgradeHelper.installApk(this.context, Uri.fromFile(file));
        }
    }

    @Override
    public void onFailure(String reason) {
        // The failure reason is not shown; every failure gets the same fixed message.
        Toast.makeText(this.context, R.string.upgrade_download_fail, Toast.LENGTH_SHORT).show();
    }
}
