/*
 * Debounced click handler for the phone clear icon that calls the activity's
 * onPhoneNumClearClicked. DebouncingOnClickListener drops rapid repeat clicks before doClick runs,
 * and the binder reference is only stored.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneNumClearClickListener extends DebouncingOnClickListener {

    final BaseAuthWithCodeActivity$$ViewBinder binder;
    final BaseAuthWithCodeActivity activity;

    PhoneNumClearClickListener(BaseAuthWithCodeActivity$$ViewBinder binder,
                               BaseAuthWithCodeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onPhoneNumClearClicked();
    }
}
