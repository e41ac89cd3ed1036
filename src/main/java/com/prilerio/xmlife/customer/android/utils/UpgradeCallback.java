/*
 * Download callback for an upgrade. On success it saves the item's patch version in the helper's
 * store, tells the helper's upgrade listener, and shows the install dialog.
 */
package com.prilerio.xmlife.customer.android.utils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.download.DownloadCallback;
import com.prilerio.xmlife.api.UpdateInfo;

import java.io.File;

class UpgradeCallback implements DownloadCallback {

    final UpdateInfo item;
    final UpgradeHelper helper;

    UpgradeCallback(UpgradeHelper helper, UpdateInfo item) {
        this.helper = helper;
        this.item = item;
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onSuccess(File file) {

        // save the patch version
        helper.patchVersionStore.set(item.getPatchVersion());
        // The listener receives helper.upgradeInfo, not the item held by this callback.
        helper.upgradeListener.onDownloaded(helper.upgradeInfo);

        // make sure the install alert is showing
        if (helper.installDialog == null || !helper.installDialog.isShowing()) {
            helper.showInstallDialog();
        }
    }

    @Override
    public void onFailure(String error) {
    }

}
