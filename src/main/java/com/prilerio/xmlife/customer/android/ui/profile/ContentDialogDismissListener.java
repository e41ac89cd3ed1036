/*
 * Dialog button handler that closes InvoiceActivity's content dialog without changing the selected
 * content.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

class ContentDialogDismissListener implements DialogInterface.OnClickListener {

    final InvoiceActivity owner;


    ContentDialogDismissListener(InvoiceActivity owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the activity's contentDialog field rather than the dialog argument, so that field
        // must be set when this fires.
        owner.contentDialog.dismiss();
    }
}
