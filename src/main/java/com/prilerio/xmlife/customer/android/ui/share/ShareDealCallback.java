/*
 * Chooser callback for the deal dialog: it shares the dialog's deal on the picked channel, using
 * the checkbox state at tap time, then records a share stat.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;

class ShareDealCallback implements ShareResultCallback {

    final ShareDealDialog dialog;

    ShareDealCallback(ShareDealDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShareResult(ShareManager shareManager, int channel) {
        ShareDealDialog.shareDeal(dialog.dealId, dialog.productsOption.isChecked(), dialog.getContext(), dialog.shareManager, channel);
        ProfileStatsUtils.trackShare(dialog.getContext(), "", channel);
    }
}
