/*
 * Shows one product row of an order from a ProductDto: name, count, image and price, with the
 * divider hidden on the last row. onBind sets the name style in both branches. Binding the same
 * view to another product therefore leaves no style behind: a kept product gets the primary
 * colour, no strike-through and a count text, and a removed one gets the secondary colour,
 * strike-through and a remove icon in place of a count.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils;
import com.prilerio.xmlife.customer.android.utils.image.GlideImageLoader;
import com.prilerio.xmlife.dto.deal.ProductDto;

public class OrderDetailItem extends BindableLayout<ProductDto>{

    @Bind(R.id.order_goods_iv)
    ImageView mGoodsImg;

    @Bind(R.id.order_goods_name)
    TextView mGoodsName;

    @Bind(R.id.order_goods_num)
    TextView mGoodsNum;

    @Bind(R.id.order_goods_price)
    TextView mGoodsPrice;

    @Bind(R.id.order_detail_line)
    View mLine;

    public OrderDetailItem(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    protected void onBind(ProductDto data) {
        if (null != data) {
            // A null name leaves the previous text in place.
            if (null != data.getName()) {
                mGoodsName.setText(ShopUtils.joinStrings(data.getName()));
            }
            // A count of zero or less is drawn as a removed product.
            if (data.getNum() > 0) {
                mGoodsName.setTextColor(getResources().getColor(R.color.font_color_primary));
                // AND-ing with the inverted flag clears only strike-through and keeps the paint's
                // other flags, such as anti-aliasing.
                mGoodsName.getPaint().setFlags(mGoodsName.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                mGoodsNum.setText(getContext().getString(R.string.order_state_product_count, data.getNum()));
                // Clears the remove icon that the other branch may have set on this view.
                mGoodsNum.setBackgroundDrawable(null);
            } else {
                mGoodsName.setTextColor(getResources().getColor(R.color.font_color_secondary));
                mGoodsName.getPaint().setFlags(mGoodsName.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // No count text here; the uikit_remove background stands in its place.
                mGoodsNum.setText(null);
                mGoodsNum.setBackgroundResource(R.drawable.uikit_remove);
            }
            String pic = data.getPic();
            // A blank picture path shows a fixed default image and starts no load.
            if (StringUtils.isBlank(pic)) {
                mGoodsImg.setImageResource(R.drawable.goodspic_defult_code);
            } else {
                GlideImageLoader.loadImage(getContext(), pic, true)
                        .placeholder(R.drawable.img_default)
                        .error(R.drawable.img_error)
                        .into(mGoodsImg);
            }
            // formatPrice turns the price into text, which is then placed into
            // account_recharge_txt as its format argument.
            int price = data.getDisplayedPrice();
            String formatText = getContext().getString(R.string.account_recharge_txt);
            mGoodsPrice.setText(String.format(formatText, ShopUtils.formatPrice(getContext(), price)));
        }
        // The inherited last flag is checked even when data is null, so the divider is updated on
        // every bind.
        if (last) {
            mLine.setVisibility(View.GONE);
        } else {
            mLine.setVisibility(View.VISIBLE);
        }
    }
}
