/*
 * Wraps a BasicDialog whose custom view is the dialog_progress layout, adding a message setter and
 * forwarding show and dismiss. The cancelable flag is passed straight to BasicDialog, which uses
 * it for outside-touch and back-key handling.
 */
package com.prilerio.xmlife.customer.android.ui.basic.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;

/**
 * 进度对话框，包装BasicDialog
 */
public class ProgressDialog {

    private BasicDialog dialog = null;

    public ProgressDialog(Context context, boolean cancelable) {
        // Theme 0 is passed on to BasicDialog, as in its one-argument constructor.
        this(context, 0, cancelable);
    }

    public ProgressDialog(Context context, int theme, boolean cancelable) {
        dialog = new BasicDialog(context, theme, cancelable);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setCustomView(inflater.inflate(R.layout.dialog_progress, null));
    }

    public ProgressDialog setMessage(String message) {
        // Looks the message view up inside the custom view; when it is absent, the call does
        // nothing.
        TextView msg = (TextView)dialog.getCustomView().findViewById(R.id.progress_msg);
        if(msg != null) {
            // A null or empty message hides the view instead of leaving an empty line.
            msg.setVisibility(TextUtils.isEmpty(message)?View.GONE:View.VISIBLE);
            msg.setText(message);
        }
        return this;
    }

    public void show() {
        this.dialog.show();
    }

    public void dismiss() {
        this.dialog.dismiss();
    }
}
