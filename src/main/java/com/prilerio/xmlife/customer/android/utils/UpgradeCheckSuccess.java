/*
 * Success handler for an upgrade check: passes the returned UpdateInfo and the mode to
 * UpgradeHelper.handleUpgradeInfo, then records the info with recordUpgradeInfo, in that order.
 */
package com.prilerio.xmlife.customer.android.utils;

import com.prilerio.xmlife.api.UpdateInfo;

import rx.functions.Action1;

class UpgradeCheckSuccess implements Action1<UpdateInfo> {
    final UpgradeHelper helper;
    final UpgradeMode mode;

    UpgradeCheckSuccess(UpgradeHelper helper, UpgradeMode mode) {
        this.helper = helper;
        this.mode = mode;
    }

    @Override
    public void call(UpdateInfo info) {
        UpgradeHelper.handleUpgradeInfo(this.helper, info, this.mode);
        UpgradeHelper.recordUpgradeInfo(this.helper, info);
    }
}
