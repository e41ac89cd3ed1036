/*
 * Shows one assigned shopper as a list item: avatar, name, a line with the assignment date
 * followed by the name, and a call button. Views are bound once inflation finishes, onBind fills
 * them from a ShopperInfo, and a tap on the call button is passed upward through sendWhat.
 */
package com.prilerio.xmlife.customer.android.ui.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.basic.uiimageview.UIImageView;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.dto.address.ShopperInfo;

import java.util.Date;

public class ServiceShopperItemView extends BindableLayout<ShopperInfo> implements View.OnClickListener {


    @Bind(R.id.shopper_avatar)
    UIImageView mShopperAvatar;

    @Bind(R.id.shopper_name)
    TextView mShopperName;

    @Bind(R.id.shopper_desc)
    TextView mShopperDesc;

    @Bind(R.id.shopper_call_btn)
    ImageView mCallBtn;




    public ServiceShopperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to wait until inflation finishes, because the child views looked up by id do
        // not exist before this point.
        ButterKnife.bind(this);
    }



    @Override
    protected void onBind(ShopperInfo data) {
        // Loads the small avatar URL as a bitmap, using the default buyer avatar both while
        // loading and when the load fails.
        com.bumptech.glide.Glide.with(getContext())
                .load(ImageUrlType.AVATARIMAGE_SMALL.getUrl(data.getAvatar()))
                .asBitmap()
                .placeholder(R.drawable.avatar_buyer_default)
                .error(R.drawable.avatar_buyer_default)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mShopperAvatar));

        mShopperName.setText(data.getName());
        // The Date constructor treats getAssignShopperTime as epoch milliseconds; the formatted
        // date and the name are separated by two spaces.
        StringBuilder stringBuilder = new StringBuilder(DateUtils.formatDate(new Date(data.getAssignShopperTime()),"MM月dd日"));
        stringBuilder.append("  ").append(data.getName());
        mShopperDesc.setText( stringBuilder.toString());
    }

    @OnClick(R.id.shopper_call_btn)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.shopper_call_btn:
                sendWhat(1);
                break;
        }
        
    }
}
