/*
 * Shows the shipping fee lines returned by a request in a dialog titled shipping_fee_title, with a
 * single got-it button.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;

import java.util.List;

class OrderShippingFeeCallback extends ErrorAwarePresenter {
    final OrderDetailActivity activity;

    OrderShippingFeeCallback(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    public void showShippingFees(List<String> shippingFeeList) {
        // A null or empty list shows no dialog at all.
        if (shippingFeeList != null && shippingFeeList.size() != 0) {
            int size = shippingFeeList.size();
            StringBuffer fees = new StringBuffer();
            // Lines are joined with a blank line between them but not after the last. For example,
            // the list A, B, C becomes A, blank line, B, blank line, C.
            for (int i = 0; i < size; i ++) {
                fees.append(shippingFeeList.get(i));
                if (i != size - 1) {
                    fees.append("\n\n");
                }
            }

            new BasicDialogBuilder(activity)
                    .setTitle(R.string.shipping_fee_title)
                    .setMessage(fees.toString())
                    .setPositiveButton(R.string.dialog_btn_got_it, null)
                    .create()
                    .show();
        }
    }

    @Override
    public void onSuccess(Object content) {
        // Unchecked cast: the content is taken to be a list of strings, and a wrong element type
        // fails inside the append loop.
        showShippingFees((List<String>) content);
    }
}
