package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

/**
 * Debounced click listener on a ProfileInfoFragment view that calls onPhoneClicked for each
 * accepted click, whichever view fired it.
 */
class ProfileInfoPhoneClickListener extends DebouncingOnClickListener {

    final ProfileInfoFragment$$ViewBinder binder;
    final ProfileInfoFragment fragment;

    ProfileInfoPhoneClickListener(ProfileInfoFragment$$ViewBinder binder, ProfileInfoFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * Debouncing keeps a quick double tap from calling onPhoneClicked twice.
     */
    @Override
    public void doClick(View view) {
        fragment.onPhoneClicked();
    }
}
