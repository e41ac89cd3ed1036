/*
 * Handles a choice in the share dialog. It builds share data for the fragment's product from the
 * manager's config and the chosen type, sends it through the ShareManager, then dismisses the
 * dialog.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.app.Dialog;

import com.prilerio.xmlife.customer.android.ui.share.ShareManager;
import com.prilerio.xmlife.customer.android.ui.share.ShareResultCallback;

class ShareDialogListener implements ShareResultCallback {

    final ProductDetailFragment fragment;
    final Dialog dialog;

    ShareDialogListener(ProductDetailFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onShareResult(ShareManager manager, int type) {
        // share runs before dismiss, so the dialog stays up until share returns.
        manager.share(fragment.buildShareData(manager.getShareConfig(5, type), type, fragment.product));
        dialog.dismiss();
    }

}
