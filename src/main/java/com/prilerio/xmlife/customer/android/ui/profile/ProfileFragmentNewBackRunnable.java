/*
 * Runnable that performs the back action on the fragment's host activity. getActivity must be
 * non-null when it runs, so the fragment has to be attached.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

class ProfileFragmentNewBackRunnable implements Runnable {

    final ProfileFragmentNew fragment;

    ProfileFragmentNewBackRunnable(ProfileFragmentNew fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        fragment.getActivity().onBackPressed();
    }
}
