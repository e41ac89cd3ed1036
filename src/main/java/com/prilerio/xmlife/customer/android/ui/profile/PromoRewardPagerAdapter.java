/*
 * Supplies one list fragment for each PromoRewardTab, passing the tab's ordinal, and labels the
 * pages with the titles given at construction.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

class PromoRewardPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    final PromoRewardActivity activity;

    private String[] titles = null;

    public PromoRewardPagerAdapter(PromoRewardActivity activity, FragmentManager fm, String[] titles) {
        super(fm);
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // values()[position].ordinal() equals position, so page 0 gets 0 and page 1 gets 1.
        return PromoRewardListFragment.newInstance(PromoRewardTab.values()[position].ordinal());
    }

    @Override
    public int getCount() {
        return PromoRewardTab.values().length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles, every page gets an empty label; otherwise titles needs an entry for each
        // tab.
        return (titles == null || titles.length == 0 ? "" : titles[position]);
    }

}
