/*
 * Renders one product into a list row through a fixed sequence of steps, and subclasses change the
 * row by overriding the protected hooks. bindItem runs the steps in order: subtitle, promotion
 * stamp, name, real price, original price, cart button, then progress. The three value hooks,
 * isPromotionActive, getStockCount and getThreshold, each feed several steps at once. Overriding
 * one of them can change the tag, the price colour and whether an original price shows. Badge
 * counts are bound separately, from the cart manager.
 */
package com.prilerio.xmlife.customer.android.ui.products.view.style;

import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.products.view.ProductListItem;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.shop.Product;

public abstract class BaseProductStyle implements ProductStyle {

    public BaseProductStyle() {
        Class<Hack> c = Hack.class;
    }

    @Override
    public void resetBadge(ProductListItem item) {
        item.setBadgeNum(0);
    }

    @Override
    public void bindBadgeCount(Product product, ProductListItem item, ShoppingCartManager cartManager) {
        // The badge shows the cart's quantity for this exact product; GiftProductStyle replaces
        // this with a group count.
        item.setBadgeNum(cartManager.getQuantity(product));
    }

    protected boolean isPromotionActive(Product product) {
        return ShopUtils.isPromotionActive(product);
    }

    /**
     * Returns the effective price from ShopUtils; showStockBadge prints it as the real price and
     * isBelowThreshold compares it with getThreshold.
     */
    protected int getStockCount(Product product) {
        return ShopUtils.getEffectivePrice(product);
    }

    /**
     * Returns the value from ShopUtils.getQuantity, which showThresholdBadge prints as the
     * original price when the real price is lower.
     */
    protected int getThreshold(Product product) {
        return ShopUtils.getQuantity(product);
    }

    private boolean isBelowThreshold(Product product) {
        // Example: a real price of 800 against 1000 is below, so the original price shows and the
        // real price turns alert-coloured; 1000 against 1000 is not below.
        return getStockCount(product) < getThreshold(product);
    }

    protected void bindSubtitle(ProductListItem item, Product product) {
        if (isPromotionActive(product)) {
            // Only the first ';'-separated segment of the rule name is shown, trimmed, so "Save 5
            // ; Extra" becomes "Save 5". This dereferences getPromotionInfo, so any override
            // returning true must also guarantee the promotion info is present, as
            // PresaleProductStyle's does.
            if (!TextUtils.isEmpty(product.getPromotionInfo().getRuleName())) {
                item.setTagText(product.getPromotionInfo().getRuleName().split(";")[0].trim());
            } else {
                item.setTagText(null);
            }
        } else {
            // Without an active promotion, the tag is an icon chosen by ShopUtils rather than
            // text.
            item.setTagImage(ShopUtils.getTagIcon(product));
        }
    }

    @Override
    public final void bindItem(Product product, ProductListItem item) {
        item.updateTopLine();
        item.loadProductImage();
        bindSubtitle(item, product);
        showPromotionHint(item, product);
        showPrice(item, product);
        showStockBadge(item, product);
        showThresholdBadge(item, product);
        showAddToCartState(item, product);
        showProgress(item, product);
    }

    protected void showPromotionHint(ProductListItem item, Product product) {
        // The coming-soon stamp applies only to an active promotion whose start time is still
        // after server time; otherwise the stamp is cleared with an empty string.
        if (isPromotionActive(product) && product.getPromotionInfo().getStartTime() > ServerClock.now()) {
            item.setStampText(item.getResources().getString(R.string.promotion_coming_soon));
        } else {
            item.setStampText("");
        }
    }

    protected void showPrice(ProductListItem item, Product product) {
        // Sets only the product name; the prices are set by showStockBadge and showThresholdBadge.
        item.setProductName(product.getNames());
    }

    private int getBadgeColor(Product product, ProductListItem item) {
        // Colour choice: purple for special products; otherwise alert when the real price is below
        // getThreshold, else blue.
        int color = R.color.font_color_alert;
        if (ShopUtils.isSpecial(product)) {
            color = R.color.font_color_purple;

        } else {
            if (!isBelowThreshold(product)) {
                color = R.color.font_color_blue;

            }
        }
        return item.getResources().getColor(color);
    }

    private void showStockBadge(ProductListItem item, Product product) {
        item.setRealPrice(ShopUtils.formatPriceWithUnit(item.getContext(), getStockCount(product), product.getUnit()), getBadgeColor(product, item));
    }

    private void showThresholdBadge(ProductListItem item, Product product) {
        if (isBelowThreshold(product)) {
            item.setOriginalPrice(ShopUtils.formatPriceWithUnit(item.getContext(),
                    getThreshold(product), product.getUnit()));
        } else {
            item.hideOriginalPrice();
        }
    }

    protected void showProgress(ProductListItem item, Product product) {
        // Base rows always show a full bar; FlashSaleProductStyle replaces this with the sold
        // rate.
        item.setProgress(100);
    }

    protected void showAddToCartState(ProductListItem item, Product product) {
        // A limited product gets the over-limit drawable on the add button; 0 passes no drawable.
        item.setAddToCartButtonDisable(ShopUtils.hasLimit(product) ? R.drawable.uikit_over : 0);
    }

}
