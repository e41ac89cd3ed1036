/*
 * Shows the shipping fee notes returned for CreateOrderActivity in one dialog. The strings are
 * joined with blank lines between them, and the dialog has a title and a single acknowledge
 * button.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

import java.util.List;

class ShippingFeeCallback extends ErrorAwarePresenter<List<String>> {

    final CreateOrderActivity activity;

    ShippingFeeCallback(CreateOrderActivity createOrderActivity, Context context) {
        super(context);
        this.activity = createOrderActivity;
    }

    @Override
    public void onSuccess(List<String> list) {
        // A null or empty list shows no dialog at all.
        if (list != null && list.size() != 0) {
            int size = list.size();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                stringBuffer.append(list.get(i));
                // The separator goes only between entries. For example, ["a","b","c"] becomes
                // "a\n\nb\n\nc", with nothing after the last entry.
                if (i != size - 1) {
                    stringBuffer.append("\n\n");
                }
            }
            // The positive button has a null listener, so tapping it just closes the dialog.
            new BasicDialogBuilder(this.activity).setTitle(R.string.shipping_fee_title).setMessage(stringBuffer.toString()).setPositiveButton(R.string.dialog_btn_got_it, null).create().show();
        }
    }
}
