/*
 * A dialog that shows a shopper's avatar, name, completed deal count and good review rate.
 * onCreate inflates the layout and binds the fields, and Dialog.show triggers onCreate. So
 * setProfile, and setShopper and setShopperFromSummary that call it, need the dialog shown or
 * created first, or the fields are still null.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.dto.deal.DealInfo;
import com.prilerio.xmlife.dto.deal.OrderInfo;

public class ShopperProfileDialog extends android.support.v7.app.AppCompatDialog {

    @Bind(R.id.shopper_avatar)
    ImageView mAvatar;
    @Bind(R.id.shopper_name)
    TextView mName;
    @Bind(R.id.deal_num)
    TextView mDealNum;
    @Bind(R.id.deal_rate)
    TextView mDealRate;

    public ShopperProfileDialog(Context context) {
        super(context);
        Class<Hack> hackClass = Hack.class;
    }

    public void setShopper(OrderInfo order) {
        // With no shopper info block on the order, it shows an empty name and a count and rate of
        // 0 instead of failing.
        if (order.getDealSupperShopperInfo() == null) {
            setProfile("", "", 0, 0d);
        } else {
            setProfile(order.getDealSupperShopperInfo().getAvatar(),
                    order.getDealSupperShopperInfo().getName(),
                    order.getDealSupperShopperInfo().getCompletedDealNum(),
                    order.getDealSupperShopperInfo().getGoodReviewRate());
        }
    }

    /**
     * Takes the same four values from a list summary without null checks, so order must be
     * non-null.
     */
    public void setShopperFromSummary(DealInfo order) {
        setProfile(order.getSuperShopperIcon(),
                order.getSuperShopperName(),
                order.getCompletedDealNum(),
                order.getGoodReviewRate());
    }

    public void setProfile(String avatarUrl, String name, int completedDealNum, double goodReviewRate) {
        // loads the avatar, falling back to the default buyer image
        com.bumptech.glide.Glide.with(getContext())
                .load(ImageUrlType.AVATARIMAGE_MEDIUM.buildUrl(avatarUrl))
                .asBitmap()
                .placeholder(R.drawable.avatar_buyer_default)
                .error(R.drawable.avatar_buyer_default)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mAvatar));

        mName.setText(name);
        // The count is shown as a plain integer; for example, 128 becomes "128".
        mDealNum.setText(Integer.toString(completedDealNum));
        // The rate is passed as a double to the shopper_deal_rate format string, and that string
        // decides its precision and any percent sign.
        mDealRate.setText(getContext().getString(R.string.shopper_deal_rate, goodReviewRate));
    }

    @OnClick(R.id.close_panel_btn)
    public void onCloseClicked() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopper_profile_dialog_layout);

        // Binding must come after setContentView, because the fields are looked up in the dialog's
        // content views.
        ButterKnife.bind(this);
    }
}
