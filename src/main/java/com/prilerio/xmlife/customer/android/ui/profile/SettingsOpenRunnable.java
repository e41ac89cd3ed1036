/*
 * Runnable that records a profile stats event and then opens SettingsActivity from the fragment's
 * activity.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.ui.settings.SettingsActivity;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;

class SettingsOpenRunnable implements Runnable {

    final ProfileFragmentNew fragment;

    SettingsOpenRunnable(ProfileFragmentNew fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        // Both calls use getActivity, so the fragment must still be attached when this runnable
        // runs.
        ProfileStatsUtils.trackP00013(fragment.getActivity());
        fragment.startActivity(SettingsActivity.createIntent(fragment.getActivity()));
    }
}
