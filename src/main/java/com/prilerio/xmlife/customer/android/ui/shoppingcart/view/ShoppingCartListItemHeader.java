/*
 * Renders the shop header of a cart group: logo, name, member-card badge, tick state, product
 * count with weight and closed status. Tapping the header layout applies the opposite of the
 * checkbox's shown state to the CartItemInfo through updateTicked. It then sends message 5 with
 * that CartItemInfo through the inherited handler; the checkbox shows the new state only after
 * onBind runs again.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.CartShopGroup;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.cart.CartItemInfo;
import com.prilerio.xmlife.dto.shop.Shop;

public class ShoppingCartListItemHeader extends BindableLayout<CartShopGroup>
        implements
        View.OnClickListener {

    @Bind(R.id.shopping_cart_item_header_product_count)
    TextView mProductCountTV;
    @Bind(R.id.shopping_cart_item_header_95discount)
    ImageView mShop95DiscountIV;
    @Bind(R.id.shopping_cart_item_shop_check)
    CheckBox mShopCheckBox;
    @Bind(R.id.shopping_cart_item_logo)
    ImageView mShopIcon;
    @Bind(R.id.shopping_cart_item_shop_closed)
    TextView mShopIsClosedStatusTV;
    @Bind(R.id.shopping_cart_item_shop_layout)
    View mShopLayout;
    @Bind(R.id.shopping_cart_item_header_name)
    TextView mShopNameTV;

    public ShoppingCartListItemHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    protected void onBind(CartShopGroup item) {
        // A null group or shop info leaves the views from the last bind. The click listener is
        // attached only on this path, so a header never bound with shop info ignores taps.
        if (item != null && item.getShopInfo() != null) {
            mShopLayout.setOnClickListener(this);
            CartItemInfo cartItemInfo = item.getShopInfo();
            Shop shop = cartItemInfo.getShop();
            // The logo URL is built from the shop's logo value; the default logo is used both
            // while loading and on failure.
            Glide.with(getContext()).load(ImageUrlType.HTTPIMAGE_ORIGINAL
                    .buildUrl(shop.getLogo()))
                    .placeholder(R.drawable.img_shoplogo_default).error(R.drawable.img_shoplogo_default)
                    .into(mShopIcon);
            mShopNameTV.setText(shop.getName());

            // update UI
            mShop95DiscountIV.setVisibility(cartItemInfo.hasMemberCard() ? View.VISIBLE : View.GONE);
            mShopCheckBox.setChecked(cartItemInfo.isTicked());
            // The format string takes the item count and the weight formatted by ShopUtils.
            mProductCountTV.setText(getResources().getString(R.string.shopping_cart_count_weight,
                    cartItemInfo.getCount(), ShopUtils.formatWeight(getContext(), cartItemInfo.getWeight())));
            // status 0 means the shop is closed
            if (shop.getStatus() == 0) {
                mShopIsClosedStatusTV.setVisibility(View.VISIBLE);
            } else {
                mShopIsClosedStatusTV.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.shopping_cart_item_shop_layout:
                // Computed from the view, not the data: a header shown checked sends unticked.
                boolean isTicked = !mShopCheckBox.isChecked();
                CartItemInfo cartItemInfo = getData().getShopInfo();
                cartItemInfo.updateTicked(isTicked);
                // 5: shop ticked
                sendMessage(handler.obtainMessage(5, cartItemInfo));
                break;
        }
    }
}
