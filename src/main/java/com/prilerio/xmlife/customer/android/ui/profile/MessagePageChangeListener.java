package com.prilerio.xmlife.customer.android.ui.profile;

import android.support.v4.view.ViewPager;

import cn.jiajixin.nuwa.Hack;

class MessagePageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    final MessageCenterActivity owner;


    MessagePageChangeListener(MessageCenterActivity owner) {
        // references Nuwa's Hack class
        Class<Hack> hackClass = Hack.class;
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Tab styles are refreshed for the given position once the pager has settled, after base handling.
        if (positionOffset == 0f) {
            owner.updateTabStyles(position);
        }
    }
}
