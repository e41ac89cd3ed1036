/*
 * Debounced click handler that forwards a tap on the title container to
 * InvoiceActivity.onTitleContainerClicked.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class TitleContainerClickListener extends DebouncingOnClickListener {

    final InvoiceActivity$$ViewBinder binder;

    final InvoiceActivity owner;


    TitleContainerClickListener(InvoiceActivity$$ViewBinder binder, InvoiceActivity owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.binder = binder;
        this.owner = owner;
    }

    @Override
    public void doClick(View view) {
        // Reached through DebouncingOnClickListener's onClick, which drops rapid repeat taps
        // before they reach the activity.
        owner.onTitleContainerClicked();
    }
}
