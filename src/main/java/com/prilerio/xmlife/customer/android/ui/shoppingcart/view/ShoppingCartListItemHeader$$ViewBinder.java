/*
 * ButterKnife binder for ShoppingCartListItemHeader. bind looks up each of the seven fields by
 * layout id and fails with the field description when an id is missing or its view has the wrong
 * type. unbind nulls them all.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ShoppingCartListItemHeader$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.shoppingcart.view.ShoppingCartListItemHeader> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the header itself when bound from its onFinishInflate, so lookups cover only that
   * header's views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Only the shop layout skips castView, since its field is plain View and any view type fits.
    target.mShopLayout = (View) finder.findRequiredView(source, R.id.shopping_cart_item_shop_layout, "field 'mShopLayout'");
    target.mShopCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_shop_check, "field 'mShopCheckBox'"), R.id.shopping_cart_item_shop_check, "field 'mShopCheckBox'");
    target.mShopIcon = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_logo, "field 'mShopIcon'"), R.id.shopping_cart_item_logo, "field 'mShopIcon'");
    target.mShopNameTV = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_header_name, "field 'mShopNameTV'"), R.id.shopping_cart_item_header_name, "field 'mShopNameTV'");
    target.mShopIsClosedStatusTV = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_shop_closed, "field 'mShopIsClosedStatusTV'"), R.id.shopping_cart_item_shop_closed, "field 'mShopIsClosedStatusTV'");
    target.mShop95DiscountIV = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_header_95discount, "field 'mShop95DiscountIV'"), R.id.shopping_cart_item_header_95discount, "field 'mShop95DiscountIV'");
    target.mProductCountTV = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_header_product_count, "field 'mProductCountTV'"), R.id.shopping_cart_item_header_product_count, "field 'mProductCountTV'");
  }

  /**
   * Clears every field set in bind, so the header stops holding its views until it is bound again.
   */
  @Override public void unbind(T target) {
    target.mShopLayout = null;
    target.mShopCheckBox = null;
    target.mShopIcon = null;
    target.mShopNameTV = null;
    target.mShopIsClosedStatusTV = null;
    target.mShop95DiscountIV = null;
    target.mProductCountTV = null;
  }
}
