/*
 * Shows one shop in a list bound to a SkuSelection: the shop comes from getSku, and its logo and
 * name fill the icon and name views. The count view shows getSkuId as a number. ButterKnife binds
 * the three views in onFinishInflate, before any onBind.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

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
import com.prilerio.xmlife.customer.android.ui.products.bundle.SkuSelection;
import com.prilerio.xmlife.dto.shop.Shop;
import com.prilerio.generic.errorcode.ImageUrlType;

public class OtherShopItemView extends BindableLayout<SkuSelection> {
    @Bind(R.id.shop_icon)
    ImageView mShopIcon;

    @Bind(R.id.shop_name)
    TextView mShopName;

    @Bind(R.id.shop_product_count)
    TextView mShopProductCount;

    public OtherShopItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Class<Hack> hack = Hack.class;
    }

    @Override
    protected void onBind(SkuSelection skuSelection) {
        final Shop shop = skuSelection.getSku();
        // With a null shop, the icon and name keep whatever an earlier bind set. The count view
        // below is still updated.
        if (shop != null) {
            // The logo path is formatted with ImageUrlType.HTTPIMAGE_ORIGINAL before loading. The
            // default shop logo is used both while loading and on failure.
            com.bumptech.glide.Glide.with(getContext()).load(ImageUrlType.HTTPIMAGE_ORIGINAL.format(shop.getLogo()))
                    .placeholder(R.drawable.img_shoplogo_default)
                    .error(R.drawable.img_shoplogo_default)
                    .into(mShopIcon);

            mShopName.setText(shop.getName());
        }
        // Visible only when getSkuId is above zero. The text is set even when hidden, so 0 is
        // written but not shown.
        mShopProductCount.setVisibility(skuSelection.getSkuId() > 0 ? View.VISIBLE : View.GONE);
        mShopProductCount.setText(String.valueOf(skuSelection.getSkuId()));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
