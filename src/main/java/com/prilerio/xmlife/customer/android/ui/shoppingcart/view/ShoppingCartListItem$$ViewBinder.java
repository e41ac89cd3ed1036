/*
 * ButterKnife binder that fills each view field of ShoppingCartListItem from its layout id and
 * clears them all on unbind. findRequiredView fails with the given field description when an id is
 * absent. castView fails the same way when the found view is not the field's declared type, so
 * layout and field types must stay in step.
 */
package com.prilerio.xmlife.customer.android.ui.shoppingcart.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ShoppingCartListItem$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.shoppingcart.view.ShoppingCartListItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each target field must be non-private, and its type must match the widget in the layout for
   * its id; the quoted description is used only in the failure message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // When bound by ButterKnife.bind(this) in onFinishInflate, source is the row itself, so each
    // lookup searches only that row's views.
    target.mProductCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_product_check, "field 'mProductCheckBox'"), R.id.shopping_cart_item_product_check, "field 'mProductCheckBox'");
    target.mProductPicIV = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_avater, "field 'mProductPicIV'"), R.id.shopping_cart_item_avater, "field 'mProductPicIV'");
    target.mProductSoldOutStatusTV = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_soldout_status, "field 'mProductSoldOutStatusTV'"), R.id.shopping_cart_soldout_status, "field 'mProductSoldOutStatusTV'");
    target.mProductImageStatusIV = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_image_status, "field 'mProductImageStatusIV'"), R.id.shopping_cart_image_status, "field 'mProductImageStatusIV'");
    target.mProductNameTV = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_name, "field 'mProductNameTV'"), R.id.shopping_cart_item_name, "field 'mProductNameTV'");
    target.mProductPriceTV = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_price, "field 'mProductPriceTV'"), R.id.shopping_cart_item_price, "field 'mProductPriceTV'");
    target.mProductNumberPicker = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_number_picker, "field 'mProductNumberPicker'"), R.id.shopping_cart_number_picker, "field 'mProductNumberPicker'");
    // No castView here: the field is declared as plain View, so any view with this id fits. The
    // same holds for the promotion info, guide and two line views.
    target.mTipViewContainer = (View) finder.findRequiredView(source, R.id.shopping_cart_item_tips, "field 'mTipViewContainer'");
    target.mTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_total_price, "field 'mTotalPrice'"), R.id.shopping_cart_item_total_price, "field 'mTotalPrice'");
    target.mReduceTotalPrice = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_reduce_total_price, "field 'mReduceTotalPrice'"), R.id.shopping_cart_item_reduce_total_price, "field 'mReduceTotalPrice'");
    target.mConfirmProducts = finder.castView((View) finder.findRequiredView(source, R.id.shopping_cart_item_confirm_products, "field 'mConfirmProducts'"), R.id.shopping_cart_item_confirm_products, "field 'mConfirmProducts'");
    target.mPromotionInfoView = (View) finder.findRequiredView(source, R.id.shopping_cart_item_promotion_info, "field 'mPromotionInfoView'");
    target.mRuleNameTV = finder.castView((View) finder.findRequiredView(source, R.id.liftName_and_ruleName, "field 'mRuleNameTV'"), R.id.liftName_and_ruleName, "field 'mRuleNameTV'");
    target.mGuideView = (View) finder.findRequiredView(source, R.id.promotion_guide, "field 'mGuideView'");
    target.mTopLineView = (View) finder.findRequiredView(source, R.id.shopping_cart_item_top_line, "field 'mTopLineView'");
    target.mBottomLineView = (View) finder.findRequiredView(source, R.id.shopping_cart_item_bottom_line, "field 'mBottomLineView'");
  }

  /**
   * Nulls every field set in bind, sixteen in all, so the target no longer holds the views; the
   * target must not touch them again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mProductCheckBox = null;
    target.mProductPicIV = null;
    target.mProductSoldOutStatusTV = null;
    target.mProductImageStatusIV = null;
    target.mProductNameTV = null;
    target.mProductPriceTV = null;
    target.mProductNumberPicker = null;
    target.mTipViewContainer = null;
    target.mTotalPrice = null;
    target.mReduceTotalPrice = null;
    target.mConfirmProducts = null;
    target.mPromotionInfoView = null;
    target.mRuleNameTV = null;
    target.mGuideView = null;
    target.mTopLineView = null;
    target.mBottomLineView = null;
  }
}
