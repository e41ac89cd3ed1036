/*
 * Debounced click listener that hands the clicked view to ProfileFragmentNew.onClick, the same
 * method the other lettered listeners call.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class ProfileFragmentNewClickB extends DebouncingOnClickListener {

    final ProfileFragmentNew$$ViewBinder binder;
    final ProfileFragmentNew fragment;

    ProfileFragmentNewClickB(ProfileFragmentNew$$ViewBinder binder, ProfileFragmentNew fragment) {
        this.binder = binder;
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    /**
     * onClick tells the clicks apart only by the view passed here, so the view must reach it
     * unchanged.
     */
    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
