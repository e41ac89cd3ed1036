package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Takes the generated view binder and the activity; a click, debounced by the ButterKnife base
 * class, calls the activity's onPhoneNumClearClicked.
 */
class PhoneClearClickListener extends DebouncingOnClickListener {
    final LogInActivity$$ViewBinder binder;
    final LogInActivity activity;

    PhoneClearClickListener(LogInActivity$$ViewBinder finder, LogInActivity activity) {
        this.binder = finder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onPhoneNumClearClicked();
    }
}
