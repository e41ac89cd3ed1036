/*
 * Share result callback that just closes the controller's dialog, whatever channel was picked.
 */
package com.prilerio.xmlife.customer.android.ui.share;

class DismissResultCallback implements ShareResultCallback {

    final ShareDialogController controller;

    DismissResultCallback(ShareDialogController details) {
        this.controller = details;
    }

    @Override
    public void onShareResult(ShareManager shareManager, int channel) {
        // The controller creates its dialog lazily, so it can still be null.
        if (controller.dialog != null) {
            controller.dialog.dismiss();
        }
    }
}
