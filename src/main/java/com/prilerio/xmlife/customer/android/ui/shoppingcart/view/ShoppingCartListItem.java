/*
 * Renders one product row of the cart from a CartSelectionState. When the inherited last flag is
 * set, it also renders the shop footer with total, discount, delivery tips and a confirm button.
 * User actions change the selected CartItem or read the stored shop, then send a numbered Message
 * through the inherited handler (1 quantity, 2 remove, 3 image, 4 tips, 6 tick, 7 confirm) for the
 * receiver to act on. setShop must be called before onBind whenever the row is last or has a
 * discount rule, because both paths read the stored CartItemInfo.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart.view;

import android.content.Context;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.basic.numberpicker.NumberPicker;
import com.prilerio.xmlife.customer.android.ui.basic.numberpicker.OnValueChangedListener;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.CartSelectionState;
import com.prilerio.xmlife.customer.android.utils.image.GlideImageLoader;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.cart.CartItem;
import com.prilerio.xmlife.dto.cart.CartItemInfo;
import com.prilerio.xmlife.dto.cart.DiscountRule;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.Shop;

public class ShoppingCartListItem extends BindableLayout<CartSelectionState>
        implements
        View.OnClickListener, OnValueChangedListener {

    @Bind(R.id.shopping_cart_item_bottom_line)
    View mBottomLineView;
    @Bind(R.id.shopping_cart_item_confirm_products)
    Button mConfirmProducts;
    @Bind(R.id.promotion_guide)
    View mGuideView;
    @Bind(R.id.shopping_cart_item_product_check)
    CheckBox mProductCheckBox;
    @Bind(R.id.shopping_cart_image_status)
    ImageView mProductImageStatusIV;
    @Bind(R.id.shopping_cart_item_name)
    TextView mProductNameTV;
    @Bind(R.id.shopping_cart_number_picker)
    NumberPicker mProductNumberPicker;
    @Bind(R.id.shopping_cart_item_avater)
    ImageView mProductPicIV;
    @Bind(R.id.shopping_cart_item_price)
    TextView mProductPriceTV;
    @Bind(R.id.shopping_cart_soldout_status)
    TextView mProductSoldOutStatusTV;
    @Bind(R.id.shopping_cart_item_promotion_info)
    View mPromotionInfoView;
    @Bind(R.id.shopping_cart_item_reduce_total_price)
    TextView mReduceTotalPrice;
    @Bind(R.id.liftName_and_ruleName)
    TextView mRuleNameTV;
    @Bind(R.id.shopping_cart_item_tips)
    View mTipViewContainer;
    @Bind(R.id.shopping_cart_item_top_line)
    View mTopLineView;
    @Bind(R.id.shopping_cart_item_total_price)
    TextView mTotalPrice;

    /**
     * Shop-level cart data set by setShop; read for the footer, the promotion view tag and the
     * tips message.
     */
    private CartItemInfo shop;

    public ShoppingCartListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fills the @Bind fields through the binder; it must run before the listeners below are
        // attached.
        ButterKnife.bind(this);

        mProductNumberPicker.setOnValueChangedListener(this);

        mProductPicIV.setOnClickListener(this);
        mTipViewContainer.setOnClickListener(this);

        // Tips start hidden; only bindShop shows them, and only when the shop has delivery text.
        mTipViewContainer.setVisibility(View.GONE);
    }

    /**
     * Changes the count on the shared CartItem before sending it, so the receiver of message 1
     * sees the new count on the same object.
     */
    private void updateQuantity(int quantity) {

        CartItem cartItem = getData().getSelectedItem();
        cartItem.setCount(quantity);

        // 1: quantity changed
        sendMessage(Message.obtain(handler, 1, cartItem));
    }

    /**
     * A null shop leaves the footer views as they were from an earlier bind. Delivery text is
     * rendered as HTML.
     */
    private void bindShop(CartItemInfo shop) {

        if (shop != null) {

            Shop shopInfo = shop.getShop();
            TextView tipTextView = (TextView) mTipViewContainer
                    .findViewById(R.id.shopping_cart_item_get_more);

            // shop tips
            if (!TextUtils.isEmpty(shop.getDelivery())) {        // add shop tips
                tipTextView.setText(Html.fromHtml(shop.getDelivery()));
                mTipViewContainer.setVisibility(View.VISIBLE);
            } else {
                mTipViewContainer.setVisibility(View.GONE);
            }

            // total price
            int totalPrice = shop.getPrice();
            String totalPriceStr = getContext().getString(R.string.shopping_cart_price_unit) + ShopUtils.formatPrice(getContext(), totalPrice);
            mTotalPrice.setText(totalPriceStr);
            // button settle
            mConfirmProducts.setEnabled(totalPrice != 0);
            mConfirmProducts.setTag(shopInfo);
            mConfirmProducts.setOnClickListener(this);
            // reduce price
            int reducePrice = shop.getDiscountPrice();
            // The text is always updated but shown only for a positive discount; a discount of 0
            // hides it.
            mReduceTotalPrice.setVisibility(reducePrice > 0 ? View.VISIBLE : View.GONE);
            mReduceTotalPrice.setText(getResources().getString(R.string.shopping_cart_reduce_total_price, ShopUtils.formatPrice(getContext(), reducePrice)));
        }
    }

    /**
     * Sends message 2 with the selected item without changing its count.
     */
    private void requestRemove() {
        CartItem tick = getData().getSelectedItem();
        // 2: remove product
        sendMessage(Message.obtain(handler, 2, tick));
    }

    @Override
    public void onIncrement() {
        // Steps from the picker's shown value, not the item's count: a shown 3 sends a count of 4.
        updateQuantity(mProductNumberPicker.getValue() + 1);
    }

    @Override
    public void onValueChanged(NumberPicker picker, int oldVal, int newVal) {
    }

    @Override
    protected void onBind(CartSelectionState item) {
        mProductNumberPicker.setMinValue(1);
        mProductNumberPicker.setChangeCurrentByOne(false);

        // With a null item only the product fields are skipped; the line views and the footer are
        // still updated below.
        if (item != null) {
            CartItem cartItem = item.getSelectedItem();
            Product p = cartItem.getProduct();

            String name = ShopUtils.joinStrings(p.getNames());
            // An empty name clears whatever text the view already had.
            mProductNameTV.setText(name);
            // Only a non-empty name removes the compound drawables and their padding; an empty
            // name keeps whatever drawables were there.
            if (!TextUtils.isEmpty(name)) {
                mProductNameTV.setCompoundDrawablePadding(0);
                mProductNameTV.setCompoundDrawables(null, null, null, null);

            }
            // Shows the default image while loading and the error image if loading fails.
            GlideImageLoader.loadImage(getContext(), p.getPicture(), true)
                    .placeholder(R.drawable.img_default).error(R.drawable.img_error)
                    .into(mProductPicIV);

            mProductSoldOutStatusTV
                    .setVisibility(p.isSoldOut() ? View.VISIBLE : View.GONE);

            int tagIcon = ShopUtils.getTagIcon(p);
            // only values above this are drawable resource ids
            boolean showImageStatus = tagIcon > 0x01000000;
            mProductImageStatusIV.setVisibility(showImageStatus ? View.VISIBLE
                    : View.GONE);
            if (showImageStatus) {
                mProductImageStatusIV.setImageResource(tagIcon);
            }

            int price = p.getPrice();
            String priceStr = ShopUtils.formatPrice(getContext(), price);
            StringBuffer priceBuffer = new StringBuffer();
            priceBuffer.append(getContext().getString(R.string.shopping_cart_price_unit)).append(priceStr);
            mProductPriceTV.setText(priceBuffer.toString());

            mProductCheckBox.setOnClickListener(this);
            // Set after the listener; setChecked does not call an OnClickListener, so binding
            // sends no message 6.
            mProductCheckBox.setChecked(cartItem.isTicked());

            int quantity = cartItem.getCount();
            mProductNumberPicker.setValue(quantity);

            mGuideView.setVisibility(View.GONE);
            // A rule id of "-1" is treated the same as no rule: the promotion view is hidden.
            DiscountRule discountRule = item.getSelectedShop();
            if (discountRule != null && !TextUtils.equals(discountRule.getRuleId(), "-1")) {
                // Reads the stored shop, so setShop must have been called before binding a row
                // with a rule.
                mPromotionInfoView.setTag(shop.getShop());
                mPromotionInfoView.setOnClickListener(this);

                mPromotionInfoView.setVisibility(View.VISIBLE);
                // A positive discount adds the formatted amount after the rule name; otherwise
                // only the name is shown.
                if (discountRule.getDiscountPrice() > 0) {
                    mRuleNameTV.setText(getResources().getString(R.string.product_promotion_reduct_price, discountRule.getRuleName(),
                            ShopUtils.formatPrice(getContext(), discountRule.getDiscountPrice())));
                } else {
                    mRuleNameTV.setText(discountRule.getRuleName());
                }
                mRuleNameTV.setTextColor(getResources().getColor(R.color.font_color_secondary));
                mPromotionInfoView.findViewById(R.id.promotion_line).setVisibility(View.VISIBLE);
                mPromotionInfoView.findViewById(R.id.promotion_top_line).setVisibility(View.VISIBLE);
            } else {
                mPromotionInfoView.setVisibility(View.GONE);
            }

        }

        // update UI
        mTopLineView.setVisibility(item != null && item.isEditing() && !item.isChecked() ? View.VISIBLE : View.GONE);
        mBottomLineView.setVisibility(item != null && item.isEditing() ? View.VISIBLE : View.GONE);

        // The last row of a shop swaps its separator for the footer and is the only row that binds
        // the shop.
        findViewById(R.id.shopping_cart_line).setVisibility(last ? View.GONE : View.VISIBLE);
        findViewById(R.id.shopping_cart_item_bottom).setVisibility(last ? View.VISIBLE : View.GONE);
        if (last) {
            bindShop(shop);
        }
    }

    @Override
    public void onDecrement() {
        // From a shown value of 1 the result is 0, which requests removal instead of sending a
        // count of 0, so this path never sets a count below 1.
        int quantity = mProductNumberPicker.getValue() - 1;

        if (quantity > 0) {
            updateQuantity(quantity);
        } else {
            requestRemove();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        switch (id) {
            case R.id.shopping_cart_item_product_check: {
                CartItem item = getData().getSelectedItem();
                // A CheckBox toggles itself before calling the click listener, so this reads the
                // state after the tap.
                item.setTicked(mProductCheckBox.isChecked());
                // 6: product ticked
                sendMessage(handler.obtainMessage(6, item));
            }
            break;
            case R.id.shopping_cart_item_avater:
                // 3: product image clicked
                sendWhat(3);
                break;
            case R.id.shopping_cart_item_tips:
                // 4: shop tips clicked
                sendMessage(handler.obtainMessage(4, shop));
                break;
            case R.id.shopping_cart_item_confirm_products:
                // The tag is set in bindShop; the check skips a button that was never given a
                // Shop.
                if (v.getTag() instanceof Shop) {
                    Shop shop = (Shop) v.getTag();
                    // 7: confirm products of the shop
                    sendMessage(Message.obtain(handler, 7, shop));
                }
                break;
        }
    }

    /**
     * Only stores the reference; nothing is redrawn until onBind runs again.
     */
    public void setShop(CartItemInfo shop) {
        this.shop = shop;
    }
}
