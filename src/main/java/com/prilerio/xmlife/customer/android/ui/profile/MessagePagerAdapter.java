/*
 * Supplies the message center's ViewPager with one fragment per MessageTab constant, matching each
 * position to a tab's ordinal. Each page is titled from the array given at construction.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.jiajixin.nuwa.Hack;

public class MessagePagerAdapter extends FragmentPagerAdapter {

    final MessageCenterActivity owner;

    private String[] titles = null;


    public MessagePagerAdapter(MessageCenterActivity owner, FragmentManager fm, String[] titles) {
        super(fm);
        this.owner = owner;
        this.titles = titles;
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public int getCount() {
        // The count is tied to the enum, so adding a tab also needs a branch in getItem, or that
        // position throws.
        return MessageTab.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the position has no fragment yet, so returning
        // a new instance each time is expected.
        if (position == MessageTab.SYSTEM_MESSAGE.ordinal()) {
            return new SystemMessageFragment();
        } else if (position == MessageTab.MY_BILL.ordinal()) {
            return new BillMessageFragment();
        } else if (position == MessageTab.REFUND_MESSAGE.ordinal()) {
            return new RefundMessageFragment();
        } else {
            throw new IllegalArgumentException("position: " + position);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return (titles == null || titles.length == 0) ? "" : titles[position];
    }
}
