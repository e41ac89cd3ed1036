/*
 * Lazily builds one share dialog per controller, shows it, and points its ShareChooserView at the
 * given data and result callback. Subclasses only supply createDialog; create returns the chooser
 * variant.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.app.Activity;
import android.app.Dialog;

import com.prilerio.xmlife.customer.android.R;

public abstract class ShareDialogController {

    private Activity activity;
    private ShareManager shareManager;

    Dialog dialog = null;

    private ShareChooserView chooserView = null;

    ShareDialogController(Activity activity, ShareManager shareManager) {
        this.activity = activity;
        this.shareManager = shareManager;
    }

    public static ShareDialogController create(Activity activity, ShareManager shareManager) {
        return new ShareChooserDialogController(activity, shareManager);
    }

    /**
     * The default callback closes the dialog after any pick.
     */
    public void show(ShareData shareData) {
        show(shareData, new DismissResultCallback(this));
    }

    public void show(ShareData shareData, ShareResultCallback callback) {
        if (dialog == null) {
            dialog = createDialog(activity, shareManager);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        // The chooser view is looked up once, after the dialog is shown, and reused; each call
        // then rebinds manager, data and callback, so the latest call's values win.
        if (chooserView == null) {
            chooserView = (ShareChooserView) dialog.findViewById(R.id.shareChooserView);
        }
        chooserView.setShareManager(shareManager);
        chooserView.setShareData(shareData);
        chooserView.setCallback(callback);
    }


    protected abstract Dialog createDialog(Activity activity, ShareManager shareManager);
}
