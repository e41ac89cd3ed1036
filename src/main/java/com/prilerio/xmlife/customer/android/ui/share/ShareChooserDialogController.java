/*
 * Builds the share dialog as a basic dialog showing the share_chooser_view layout with a cancel
 * button.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;

import com.prilerio.xmlife.customer.android.R;

class ShareChooserDialogController extends ShareDialogController {

    ShareChooserDialogController(Activity activity, ShareManager shareManager) {
        super(activity, shareManager);
    }

    @Override
    protected Dialog createDialog(Activity activity, ShareManager shareManager) {
        // Inflated with no parent; ShareDialogController later looks up shareChooserView in this
        // dialog, so the layout must contain that id.
        return new com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder(activity)
                .setView(LayoutInflater.from(activity).inflate(R.layout.share_chooser_view, null, false))
                .setNegativeButton(R.string.dialog_btn_cancel, null)
                .create();
    }
}
