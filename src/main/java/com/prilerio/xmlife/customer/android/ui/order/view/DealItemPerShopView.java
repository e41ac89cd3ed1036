/*
 * Shows one shop's part of an order: logo, name, discount badge, product list, item count, total
 * weight, price and the chosen delivery time. onBind reads a DeliverySelection. When its schedule
 * is present, it fills the shop and product views, and in every case it sets the time text. The
 * product list shows at most three products while collapsed and all of them when expanded, with a
 * toggle shown once the shop has three or more. Taps on the products or time area are passed on
 * through sendWhat with a code.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.basic.linearlistview.LinearListView;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliverySelection;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.deal.DealOrderInfo;
import com.prilerio.xmlife.dto.deal.ProductDto;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单以门店为单位的类目的展示
 */
public class DealItemPerShopView extends BindableLayout<DeliverySelection> {

    public DealItemPerShopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // keeps a reference to the hotfix Hack class
        Class<Hack> hackClass = Hack.class;
    }


    @Bind(R.id.deal_item_shop_icon) ImageView mShopIconIV;
    @Bind(R.id.deal_item_shop_name) TextView mShopNameTV;
    @Bind(R.id.deal_item_95_discount) ImageView mDiscountIV;
    @Bind(R.id.deal_item_time_content) TextView mChooseTimeContentTV;
    @Bind(R.id.deal_item_product_list) LinearListView mProductListView;
    @Bind(R.id.deal_item_expand_or_shrink_view) View mExpandOrShrinkView;

    @Bind(R.id.deal_item_products_total_count) TextView mProductsTotalCountTV;
    @Bind(R.id.deal_item_expand_or_shrink_txt) TextView mExpandOrShrinkTV;

    @Bind(R.id.deal_item_total_weight) TextView mTotalWeight;
    @Bind(R.id.deal_item_total_price) TextView mTotalPrice;

    /**
     * Replaced with a new adapter on each onBind, so products from an earlier bind are never added
     * to.
     */
    private InflatingAdapter productAdapter;

    @Override
    protected void onBind(DeliverySelection data) {
        DealOrderInfo deal = data.getSchedule();
        if (deal != null) {
            // The logo URL is built from the shop's logo field. The default shop logo shows while
            // loading and when loading fails.
            com.bumptech.glide.Glide.with(getContext()).load(ImageUrlType.HTTPIMAGE_ORIGINAL.toUrl(deal.getShop().getLogo()))
                    .placeholder(R.drawable.img_shoplogo_default)
                    .error(R.drawable.img_shoplogo_default)
                    .into(mShopIconIV);
            mShopNameTV.setText(deal.getShop().getName());
            mDiscountIV.setVisibility(deal.isShopInDiscount() ? View.VISIBLE : View.GONE);
            // Sums quantities, not product lines: counts 2 and 1 give 3.
            int productCount = countProducts(deal);
            mProductsTotalCountTV.setText(getContext().getString(R.string.order_create_products_total_count, productCount));

            boolean expanded = data.isExpanded();
            productAdapter = new DealItemPerShopAdapter(this, getContext(), null, R.layout.order_create_product_item);
            productAdapter.addItems(getDisplayedProducts(deal, expanded));
            mProductListView.setAdapter(productAdapter);

            // 是否至少有3种商品
            boolean hasMoreThanThree = hasMoreThanThree(deal);
            // With exactly three products the toggle still shows, although the collapsed list
            // already holds all three.
            if (hasMoreThanThree) {
                mExpandOrShrinkView.setVisibility(VISIBLE);
                // While expanded, the count line is hidden and the toggle reads shrink with an up
                // arrow. While collapsed, it reads expand with a down arrow and the count shows.
                mProductsTotalCountTV.setVisibility(expanded?GONE:VISIBLE);
                mExpandOrShrinkTV.setText(expanded?R.string.order_create_shrink:R.string.order_create_expand);

                Drawable drawable = null;

                if (expanded) {
                    drawable = getContext().getResources().getDrawable(R.drawable.icon_arrow_up_green);
                } else {
                    drawable = getContext().getResources().getDrawable(R.drawable.icon_arrow_down_green);
                }
                if (drawable != null) {
                    // setCompoundDrawables draws nothing for a drawable without bounds, so the
                    // bounds are set to its intrinsic size first.
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                }
                mExpandOrShrinkTV.setCompoundDrawables(null, null, drawable, null);

            } else {
                mExpandOrShrinkView.setVisibility(GONE);
            }

            // Sum of weight × count. Weights 200 and 150 with counts 2 and 1 give 550. A null product
            // list gives 0.
            int weight = totalWeight(deal.getDealItems());
            mTotalWeight.setText(ShopUtils.formatWeight(getContext(), weight));
            // The shown price is the deal price minus the product reduction, for example 3000 −
            // 500 = 2500 before formatting.
            String price = ShopUtils.formatPriceWithUnit(getContext(), (deal.getDealPrice() - deal.getProductReducePrice()), null);
            mTotalPrice.setText(price);

        }

        long time = data.getTime();
        // A time of 0 or below means none is chosen, and the prompt text shows in the alert color.
        // A positive time is labeled today if it falls on the server's current day, otherwise
        // tomorrow, followed by its formatted range.
        if (time > 0) {
            String day = (DateUtils.isSameDayAsServerTime(time))? getContext().getString(R.string.order_dialog_today) : getContext().getString(R.string.order_dialog_tomorrow);
            String timeRange =  DateUtils.formatTimeRange(time);
            mChooseTimeContentTV.setText(day + timeRange);
            mChooseTimeContentTV.setTextColor(getContext().getResources().getColor(R.color.font_color_blue));
        } else {
            mChooseTimeContentTV.setText(R.string.order_create_time_no_choose);
            mChooseTimeContentTV.setTextColor(getContext().getResources().getColor(R.color.font_color_alert));
        }

    }
    /**
     * Returns the full list when there are fewer than three products or the row is expanded,
     * otherwise the first three. A null list comes back as null because hasMoreThanThree is false
     * for it.
     */
    private List<ProductDto> getDisplayedProducts(DealOrderInfo deal, boolean expanded) {
        List<ProductDto> products = null;
        if (hasMoreThanThree(deal)) {
            if (expanded) {
                products = deal.getDealItems();
            } else {
                products = limitToThree(deal.getDealItems());
            }
        } else {
            products = deal.getDealItems();
        }
        return products;
    }

    private List<ProductDto> limitToThree(List<ProductDto> products) {
        // Math.min keeps the copy within the list, though the only caller passes lists of three or
        // more.
        int size = Math.min(3, products.size());
        List<ProductDto> res = new ArrayList<>();
        for (int i=0; i< size; i++) {
            res.add(products.get(i));
        }
        return res;
    }

    private boolean hasMoreThanThree(DealOrderInfo deal) {
        // True for three or more items and false for a null list, so a null list never shows the
        // toggle.
        return deal.getDealItems() != null && deal.getDealItems().size() >= 3;
    }

    private int countProducts(DealOrderInfo deal) {
        int count = 0;
        List<ProductDto> products = deal.getDealItems();
        if (products != null && !products.isEmpty()) {
            for (ProductDto dto : products) {
                count += dto.getNum();
            }
        }
        return count;
    }

    private int totalWeight(List<ProductDto> products) {
        int total = 0;
        if (products == null) {
            return total;
        }
        for (ProductDto dto : products) {
            int num = dto.getNum();
            int weight = dto.getWeight();
            total += weight * num;
        }
        return total;
    }

    @OnClick({R.id.deal_item_products_view, R.id.deal_item_choose_time})
    public void onClick(View view) {
        // The products area sends 2 and the time area sends 1. Any other id is ignored.
        switch (view.getId()) {
            case R.id.deal_item_products_view:
                sendWhat(2);
                break;
            case R.id.deal_item_choose_time:
                sendWhat(1);
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }
}
