/*
 * Dialog button handler that starts a download of the UpdateInfo's download URL through
 * UpgradeHelper, then finishes the activity when finishOnClick is set.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.app.Activity;
import android.content.DialogInterface;

import com.prilerio.xmlife.api.UpdateInfo;

class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
    final UpgradeHelper helper;
    final Activity activity;
    final UpdateInfo info;
    final boolean finishOnClick;

    UpgradeDialogClickListener(UpgradeHelper helper, Activity activity, UpdateInfo info, boolean finishOnClick) {
        this.helper = helper;
        this.activity = activity;
        this.info = info;
        this.finishOnClick = finishOnClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is never checked, so any button wired to this listener starts the download and,
        // when finishOnClick is set, also closes the activity.
        UpgradeHelper.startDownload(this.helper, this.activity, this.info.getDownloadUrl());
        if (this.finishOnClick) {
            this.activity.finish();
        }
    }
}
