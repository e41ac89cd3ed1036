/*
 * Shows the summary header of an order detail screen from an OrderInfo. It sets the shop name and
 * logo, a member-privilege badge, a buy-again button shown only for some statuses, and a line with
 * the total item count and weight summed over the products. onFinishInflate binds the views and
 * hides the button until onBind decides. A click is passed on through sendWhat.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.deal.OrderInfo;
import com.prilerio.xmlife.dto.deal.ProductDto;

import java.util.List;

public class OrderDetailHeader extends BindableLayout<OrderInfo> {

    @Bind(R.id.shop_icon)
    ImageView mShopIcon;

    @Bind(R.id.order_shop_name)
    TextView mShopName;

    @Bind(R.id.order_privilege_status)
    ImageView mPrivilege;

    @Bind(R.id.buy_again_container)
    View mBuyAgainContainer;

    @Bind(R.id.order_detail_total_weight)
    TextView mTotalWeight;

    public OrderDetailHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Starts hidden, so the button stays gone until setBuyAgain sees an allowed status in a
        // bound order.
        mBuyAgainContainer.setVisibility(GONE);
    }

    @OnClick(R.id.buy_again_container)
    public void onBuyAgainClicked() {
        // The click is reported only as the number 256 through sendWhat; no order data goes with
        // it.
        sendWhat(256);
    }

    @Override
    protected void onBind(OrderInfo data) {
        if (null != data) {
            setBuyAgain(data);
            mShopName.setText(data.getShopName());
            // ImageUrlType.HTTPIMAGE_ORIGINAL turns the logo into a URL. The placeholder shows
            // while it loads and img_error replaces it on failure.
            Glide.with(getContext())
                    .load(ImageUrlType.HTTPIMAGE_ORIGINAL.toUrl(data.getShopLogo()))
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_error)
                    .into(mShopIcon);
            updatePrivilege(data);
            // For example, two products with num 3 and 1 and weight 100 and 250 give a count of 4
            // and a weight of 100*3 + 250*1 = 550, which formatWeight renders for the text.
            int count = computeTotalCount(data);
            int weightValue = computeTotalWeight(data);
            String weight = ShopUtils.formatWeight(getContext(), weightValue);
            mTotalWeight.setText(getContext().getString(R.string.order_state_total_weigh, count, weight));
        }
    }

    private void updatePrivilege(OrderInfo orderInfo) {
        // The badge shows only for a positive member-card reduction; zero or a negative value
        // hides it.
        if (orderInfo.getMemberCardReducePrice() > 0) {
            mPrivilege.setVisibility(VISIBLE);
        } else {
            mPrivilege.setVisibility(GONE);
        }
    }

    /**
     * Each product's weight is multiplied by its num; a null item list gives 0, and so does an
     * empty one.
     */
    private int computeTotalWeight(OrderInfo orderInfo) {
        int total = 0;
        List<ProductDto> productList = orderInfo.getItems();
        if (productList != null) {
            for (ProductDto product : productList) {
                total += (product.getWeight() * product.getNum());
            }
        }
        return total;
    }

    private int computeTotalCount(OrderInfo orderInfo) {
        int total = 0;
        List<ProductDto> productList = orderInfo.getItems();
        if (productList != null) {
            for (ProductDto product:productList) {
                total += product.getNum();
            }
        }
        return total;
    }

    private void setBuyAgain(OrderInfo orderInfo) {
        int status = orderInfo.getStatus();
        // only these order statuses offer buying again
        if (status == 7 || status == 40
                || status == 4
                || status == 6) {
            mBuyAgainContainer.setVisibility(VISIBLE);
        } else {
            mBuyAgainContainer.setVisibility(GONE);
        }
    }
}
