package com.prilerio.xmlife.customer.android.utils;

import com.prilerio.xmlife.api.UpdateInfo;

import reactive.functions.Callback;

class UpgradeCheckSuccess implements Callback<UpdateInfo> {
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
