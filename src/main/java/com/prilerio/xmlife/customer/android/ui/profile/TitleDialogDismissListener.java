/*
 * Dialog button handler that closes InvoiceActivity's title dialog and leaves the chosen title
 * unchanged.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

class TitleDialogDismissListener implements DialogInterface.OnClickListener {

    final InvoiceActivity owner;


    TitleDialogDismissListener(InvoiceActivity owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the activity's titleDialog field rather than the dialog argument, so that field
        // must be set when this fires.
        owner.titleDialog.dismiss();
    }
}
