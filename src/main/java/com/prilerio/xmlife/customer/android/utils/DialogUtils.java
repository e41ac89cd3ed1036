/*
 * Builds, shows and returns a custom prompt dialog with up to two buttons. showConfirmDialog and
 * showTwoButtonDialog fill in default button titles or a null prompt and then delegate to
 * showPromptDialog. Each text view and button is shown only when its text is non-empty. Both
 * buttons send their clicks to the same DialogCallback through the confirm and cancel listeners.
 */
package com.prilerio.xmlife.customer.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;

public class DialogUtils {

    public static BasicDialog showConfirmDialog(Context context, String content,
            DialogCallback callback) {
        // The confirm dialog uses the app's OK and Cancel string resources and has no prompt line.
        return showTwoButtonDialog(context, content, context.getString(R.string.dialog_btn_ok),
                context.getString(R.string.dialog_btn_cancel), callback);
    }

    public static BasicDialog showTwoButtonDialog(Context context, String content,
            String confirmTitle, String cancelTitle, DialogCallback callback) {
        return showPromptDialog(context, null, content, confirmTitle, cancelTitle, callback);
    }

    public static BasicDialog showPromptDialog(Context context, String prompt, String content,
                                               String confirmTitle, String cancelTitle, DialogCallback callback) {
        BasicDialog dialog = new BasicDialog(context);
        View contentView = View.inflate(context, R.layout.dialog_prompt_with_button, null);

        // This is the optional title line; a null or empty prompt sets it to GONE so it takes up
        // no space.
        TextView promptView = (TextView) contentView.findViewById(R.id.dialog_prompt);
        if (!TextUtils.isEmpty(prompt)) {
            promptView.setText(prompt);
            promptView.setVisibility(View.VISIBLE);
        } else {
            promptView.setVisibility(View.GONE);
        }
        TextView contentTextView = (TextView) contentView.findViewById(R.id.dialog_prompt_content);
        if (!TextUtils.isEmpty(content)) {
            contentTextView.setText(content);
            contentTextView.setVisibility(View.VISIBLE);
        } else {
            contentTextView.setVisibility(View.GONE);
        }

        // The divider sits between the two buttons, so it is hidden when either title is empty; a
        // confirm-only dialog shows one button and no line.
        View verticalLineView = contentView.findViewById(R.id.dialog_vertical_line);
        if (TextUtils.isEmpty(confirmTitle) || TextUtils.isEmpty(cancelTitle)) {
            verticalLineView.setVisibility(View.GONE);
        }

        TextView confirmButton = (TextView) contentView.findViewById(R.id.dialog_btn_ok);
        if (!TextUtils.isEmpty(confirmTitle)) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setText(confirmTitle);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        // The listener is attached even when the button is hidden, and it tolerates a null
        // callback.
        confirmButton.setOnClickListener(new ConfirmClickListener(callback));

        TextView cancelButton = (TextView) contentView.findViewById(R.id.dialog_btn_cancel);
        if (!TextUtils.isEmpty(cancelTitle)) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelTitle);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        cancelButton.setOnClickListener(new CancelClickListener(callback));
        dialog.setCustomView(contentView);
        dialog.setCancelable(false);
        dialog.show();

        return dialog;
    }
}
