package com.prilerio.xmlife.customer.android.ui.settings.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.FindView;
import butterknife.OnClick;

import com.bumptech.glide.i_2;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.basic.uiimageview.UIImageView;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.dto.address.ShopperInfo;

import java.util.Date;

/**
 * Row for one assigned shopper, bound from ShopperInfo; the call button tap is passed up through
 * sendWhat.
 */
public class ServiceShopperItemView extends BindableLayout<ShopperInfo> implements View.OnClickListener {


    @FindView(R.id.shopper_avatar)
    UIImageView mShopperAvatar;

    @FindView(R.id.shopper_name)
    TextView mShopperName;

    @FindView(R.id.shopper_desc)
    TextView mShopperDesc;

    @FindView(R.id.shopper_call_btn)
    ImageView mCallBtn;




    public ServiceShopperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Bind only after inflation, when the child views exist; a missing required id fails here.
        ButterKnife.bind(this);
    }



    @Override
    protected void onBind(ShopperInfo data) {
        // Loads the small avatar, falling back to the default buyer avatar drawable.
        i_2.b(getContext())
                .a(ImageUrlType.AVATARIMAGE_SMALL.getUrl(data.getAvatar()))
                .j()
                .b(R.drawable.avatar_buyer_default)
                .c(R.drawable.avatar_buyer_default)
                .a(new com.bumptech.glide.g.b.b_2(mShopperAvatar));

        mShopperName.setText(data.getName());
        // Two-digit month and day, then two spaces and the name, e.g. "03月07日  " plus the name.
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
                // Code 1 marks a call tap; other ids are ignored.
                sendWhat(1);
                break;
        }
        
    }
}
