/*
 * Handles a pick in InvoiceActivity's content dialog: it records the index, shows the matching
 * choice text and closes the dialog.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.DialogInterface;

import cn.jiajixin.nuwa.Hack;

class ContentSelectListener implements DialogInterface.OnClickListener {

    final InvoiceActivity owner;


    ContentSelectListener(InvoiceActivity owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the chosen row, and it is used directly as an index into contentChoices.
        owner.selectedContentIndex = which;
        owner.mInvoiceContentView.setSelected(true);
        owner.mInvoiceContentView.setText(owner.contentChoices[owner.selectedContentIndex]);
        owner.contentDialog.dismiss();
    }
}
