/*
 * Applies a pick from InvoiceActivity's title dialog: it stores the index, shows or hides the
 * free-text title row, updates the title label and closes the dialog.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.DialogInterface;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

class TitleSelectListener implements DialogInterface.OnClickListener {

    final InvoiceActivity owner;


    TitleSelectListener(InvoiceActivity owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.selectedTitleIndex = which;
        // Choice 0 hides the title input and its divider; any other index shows both and moves
        // focus to the input, so picking index 1 lets the user type a title.
        if (which == 0) {
            owner.mInvoiceTitleInputContainerView.setVisibility(View.GONE);
            owner.mTitleInputDividerView.setVisibility(View.GONE);
        } else {
            owner.mInvoiceTitleInputContainerView.setVisibility(View.VISIBLE);
            owner.mTitleInputDividerView.setVisibility(View.VISIBLE);
            owner.mInvoiceInputView.requestFocus();
        }
        owner.mInvoiceTitleView.setText(owner.titleChoices[owner.selectedTitleIndex]);
        owner.mInvoiceTitleView.setSelected(true);
        owner.titleDialog.dismiss();
    }
}
