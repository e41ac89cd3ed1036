/*
 * Shows one delivery time option as a list row: a day label, the time text, and either an
 * extra-fee text or a status icon. onFinishInflate binds the four views first. onBind then fills
 * them with a DeliveryTimeItem, so binding must finish before any data arrives.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeItem;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.deal.DeliveryInfo;

public class ChooseTimeListItem extends BindableLayout<DeliveryTimeItem>{

    public ChooseTimeListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }

    @Bind(R.id.choose_time_item_date) TextView  mDateTV;
    @Bind(R.id.choose_time_item_time) TextView  mTimeTV;
    @Bind(R.id.choose_time_item_time_status) ImageView mTimeStatusIV;
    @Bind(R.id.choose_time_item_time_fee) TextView mTimeFeeTV;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @Bind fields, which onBind dereferences without a null check.
        ButterKnife.bind(this);
    }

    @Override
    protected void onBind(DeliveryTimeItem data) {

        DeliveryInfo time = data.getTime();
        // With a null time nothing is written, so the views keep whatever they held before.
        if (time != null) {
            // An enabled item is labeled tomorrow and any other item today.
            String date = (data.isEnabled()) ? getContext().getString(R.string.order_dialog_tomorrow) :getContext().getString(R.string.order_dialog_today);
            mDateTV.setText(date);
            mTimeTV.setText(time.getDeliverTimeStr());

            if (time.isAvailable()) {
                // A null fee counts as none, and only a fee above 0 shows the fee text. For
                // example, 500 is formatted through ShopUtils.formatPrice into the extra-fee
                // string, and the status icon is hidden.
                boolean extraFee = (time.getExtraFeeForOneHour() != null && time.getExtraFeeForOneHour()  > 0) ;
                if (extraFee) {
                    mTimeFeeTV.setVisibility(View.VISIBLE);
                    String text = getContext().getString(R.string.order_create_extra_fee);
                    mTimeFeeTV.setText(String.format(text, ShopUtils.formatPrice(getContext(), time.getExtraFeeForOneHour())));

                    mTimeStatusIV.setVisibility(View.GONE);

                } else {
                    mTimeFeeTV.setVisibility(View.GONE);
                    // Without a fee, a busy slot shows the busy icon and a free one shows no icon.
                    if (time.isBusy()) {
                        mTimeStatusIV.setImageResource(R.drawable.uikit_fanmang);
                        mTimeStatusIV.setVisibility(View.VISIBLE);
                    } else {
                        mTimeStatusIV.setVisibility(View.GONE);
                    }
                }
            } else {
                // An unavailable slot shows the other status icon and hides the fee text, whatever
                // its fee value.
                mTimeStatusIV.setVisibility(View.VISIBLE);
                mTimeStatusIV.setImageResource(R.drawable.uikit_baodan);
                mTimeFeeTV.setVisibility(View.GONE);
            }
        }
    }
}
