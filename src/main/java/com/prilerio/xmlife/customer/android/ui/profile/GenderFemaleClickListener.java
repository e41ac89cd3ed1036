/*
 * Debounced click handler for the gender screen that forwards each click to the activity's female
 * choice; the binder is held but only the activity is called.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GenderFemaleClickListener extends DebouncingOnClickListener {

    final ProfileSelectGenderActivity$$ViewBinder binder;

    final ProfileSelectGenderActivity activity;

    GenderFemaleClickListener(ProfileSelectGenderActivity$$ViewBinder binder, ProfileSelectGenderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onFemaleClicked();
    }

}
