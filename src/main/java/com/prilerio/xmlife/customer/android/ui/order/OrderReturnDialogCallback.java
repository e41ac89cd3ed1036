/*
 * When the return help text arrives, shows it as the message of a dialog titled
 * order_return_dialog_title, with a single got-it button.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

class OrderReturnDialogCallback extends ErrorAwarePresenter {
    final OrderDetailActivity activity;

    OrderReturnDialogCallback(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    public void showReturnDialog(String returnHelp) {
        new BasicDialogBuilder(activity)
                .setTitle(R.string.order_return_dialog_title)
                .setMessage(returnHelp)
                .setPositiveButton(R.string.dialog_btn_got_it, null)
                .create()
                .show();
    }

    @Override
    public void onSuccess(Object content) {
        // The content is cast to String, so a result of any other type throws before a dialog is
        // built.
        showReturnDialog((String) content);
    }
}
