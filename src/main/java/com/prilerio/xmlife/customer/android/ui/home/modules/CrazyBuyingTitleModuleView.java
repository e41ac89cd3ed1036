/*
 * Shows the flash-sale title image and a countdown for a CrazyBuyingModule, and sends a message
 * holding only the module when tapped. onFinishInflate binds the annotated views and sets the
 * countdown formatter. bindModules, reached through setData, then loads the image and starts the
 * countdown from the current server time.
 */
package com.prilerio.xmlife.customer.android.ui.home.modules;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.countdown.CountDownSpanBuilder;
import com.prilerio.xmlife.customer.android.ui.countdown.CountDownView;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;

/**
 * 抢购标题模块，带倒计时
 */
public class CrazyBuyingTitleModuleView extends HomeModuleView {
    @Bind(R.id.image) ImageView image;
    @Bind(R.id.countdown_view) CountDownView countDownView;

    CountDownSpanBuilder spanBuilder;

    public CrazyBuyingTitleModuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        spanBuilder = new CountDownSpanBuilder(context);
    }

    @Override
    public void bindModules(ColumnLayoutDto item) {
        super.bindModules(item);
        // The cast requires the bound DTO to be a CrazyBuyingModule; any other ColumnLayoutDto
        // throws ClassCastException.
        CrazyBuyingModule module = (CrazyBuyingModule) item;

        Glide.with(getContext())
                .load(ImageUrlType.HTTPIMAGE_ORIGINAL.toUrl(module.getItemName()))
                .into(image);

        // The start time comes from ServerClock rather than the device clock, and the same reading
        // is passed as both the first and third argument.
        long minOrder = ServerClock.currentTimeMillis();

        countDownView.startCountDown(minOrder, module.getCountdown(), minOrder);
    }

    @Override
    public void setData(Object data) {
        bindModules((ColumnLayoutDto) data);
    }

    @OnClick
    public void onClicked() {
        ModuleHolder holder = new ModuleHolder();
        holder.module = (ColumnLayoutDto) getData();

        Message message = getHandler().obtainMessage(0, holder);
        sendMessage(message);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Must run before setFormatter, since countDownView is null until ButterKnife binds it.
        ButterKnife.bind(this);
        countDownView.setFormatter(new CrazyBuyingCountdownFormatter(this, null));
    }
}
