/*
 * Dialog button handler that closes the dialog and does nothing else.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

class CreateOrderDismissListener implements DialogInterface.OnClickListener {
    final CreateOrderActivity activity;

    CreateOrderDismissListener(CreateOrderActivity activity) {
        this.activity = activity;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so the positive, negative and neutral buttons all just
        // dismiss.
        dialog.dismiss();
    }
}
