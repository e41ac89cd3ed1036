/*
 * Opens the invoice help page in XMLifeWebActivity when tapped.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.xmlife.customer.android.ui.home.XMLifeWebActivity;

class InvoiceHelpClickListener implements View.OnClickListener {

    final InvoiceActivity owner;


    InvoiceHelpClickListener(InvoiceActivity owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // invoice.html is appended straight onto the configured Site value with no separator
        // added, so that value needs its own trailing slash.
        owner.startActivity(XMLifeWebActivity.newIntent(owner, AppConfig.getValue("Site") + "invoice.html"));
    }
}
