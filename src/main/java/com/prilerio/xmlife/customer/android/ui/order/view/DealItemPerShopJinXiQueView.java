/*
 * Shows a shop row whose delivery time is fixed. It keeps the parent's content but replaces the
 * time text with a set string in blue, and turns the time area into plain, unclickable text with
 * no arrow.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliverySelection;

public class DealItemPerShopJinXiQueView extends DealItemPerShopView{


    @Bind(R.id.deal_item_choose_time) View mTimeContainer;
    @Bind(R.id.deal_item_time_title) TextView mDeliverTimeTV;

    @Bind(R.id.deal_item_time_arrow) ImageView mGuide;

    public DealItemPerShopJinXiQueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onBind(DeliverySelection data) {
        super.onBind(data);
        // This replaces the time text that super.onBind set, so it has to run after that call.
        String time = getContext().getString(R.string.order_create_time_jxq);
        mChooseTimeContentTV.setText(time);
        mChooseTimeContentTV.setTextColor(getContext().getResources().getColor(R.color.font_color_blue));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Binding has already attached a click listener to this container, so clearing it here
        // stops the row from reporting a time-choice tap. The transparent background and hidden
        // arrow remove its tappable look.
        mTimeContainer.setOnClickListener(null);
        mTimeContainer.setBackgroundColor(Color.TRANSPARENT);
        mGuide.setVisibility(View.GONE);
    }
}
