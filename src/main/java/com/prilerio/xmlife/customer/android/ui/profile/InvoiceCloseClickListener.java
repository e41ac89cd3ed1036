/*
 * Click handler that closes the invoice screen by calling finish on InvoiceActivity.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

class InvoiceCloseClickListener implements View.OnClickListener {

    final InvoiceActivity owner;


    InvoiceCloseClickListener(InvoiceActivity owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // This listener has no debounce, unlike the container listeners, so a repeated tap just
        // calls finish again.
        owner.finish();
    }
}
