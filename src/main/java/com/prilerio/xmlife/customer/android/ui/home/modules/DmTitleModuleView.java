/*
 * A home-page module view that shows a DM image and a countdown to the DM's end time. ButterKnife
 * binds the fields in onFinishInflate and the countdown is configured there, so attachData must
 * only run after inflation. attachData expects a Modules$DmTitleModule, takes its DM info and
 * image, and starts the countdown from the end time minus the server clock. Clicks and countdown
 * changes go to listener objects built around this view.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.views.CountDownView;
import com.prilerio.xmlife.customer.android.utils.ImageLoader;
import com.prilerio.xmlife.dto.dm.DmHomePageInfo;
import com.prilerio.xmlife.dto.homepage.HomePageModule;

public class DmTitleModuleView extends HomeModuleView {
    private DmHomePageInfo dmInfo = null;

    @Bind(R.id.dm_image)
    ImageView mDmImageView;

    @Bind(R.id.remained_time)
    CountDownView mCountDownView;

    public DmTitleModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new DmClickListener(this));
    }

    @Override
    public void attachData(HomePageModule data) {
        super.attachData(data);
        if (data != null) {
            // The cast throws a ClassCastException if any other HomePageModule subtype is passed.
            dmInfo = ((Modules$DmTitleModule) data).getDmInfo();
            // With no DM info the countdown starts at zero; otherwise, for example, an end time of
            // 10000 and a server clock of 4000 gives 6000 ms.
            long remainedTime = dmInfo != null ? (dmInfo.getEndTime() - ServerClock.currentTimeMillis()) : 0;
            mCountDownView.initRemainTime(remainedTime);
            ImageLoader.getInstance().displayImage(mDmImageView, ((Modules$DmTitleModule) data).getImage(), ImageUrlType.HTTPIMAGE_ORIGINAL, 0);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        mCountDownView.setNumberColor(Color.WHITE);
        mCountDownView.setRemainedTimeChangeListener(new RemainedTimeListener(this));
    }
}
