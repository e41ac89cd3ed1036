/*
 * Connects a DealItemPerShopView to its layout. Ten fields are looked up as required views and
 * cast to their types where the field is not a plain View. Two areas then get click listeners
 * built from this binder and the target. unbind nulls the ten fields but leaves the listeners on
 * the views.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

public class DealItemPerShopView$$ViewBinder<T extends DealItemPerShopView> implements ButterKnife.ViewBinder<T> {
  public DealItemPerShopView$$ViewBinder() {
    // keeps a reference to the hotfix Hack class
    Class<Hack> hackClass = Hack.class;
  }

  /**
   * All twelve lookups are required, so the layout must contain every id, including both clickable
   * areas, or binding fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.deal_item_shop_icon, "field 'mShopIconIV'");
    target.mShopIconIV = finder.castView(view, R.id.deal_item_shop_icon, "field 'mShopIconIV'");
    view = finder.findRequiredView(source, R.id.deal_item_shop_name, "field 'mShopNameTV'");
    target.mShopNameTV = finder.castView(view, R.id.deal_item_shop_name, "field 'mShopNameTV'");
    view = finder.findRequiredView(source, R.id.deal_item_95_discount, "field 'mDiscountIV'");
    target.mDiscountIV = finder.castView(view, R.id.deal_item_95_discount, "field 'mDiscountIV'");
    view = finder.findRequiredView(source, R.id.deal_item_time_content, "field 'mChooseTimeContentTV'");
    target.mChooseTimeContentTV = finder.castView(view, R.id.deal_item_time_content, "field 'mChooseTimeContentTV'");
    view = finder.findRequiredView(source, R.id.deal_item_product_list, "field 'mProductListView'");
    target.mProductListView = finder.castView(view, R.id.deal_item_product_list, "field 'mProductListView'");
    view = finder.findRequiredView(source, R.id.deal_item_expand_or_shrink_view, "field 'mExpandOrShrinkView'");
    // Stored without a cast because the field is declared as View.
    target.mExpandOrShrinkView = view;
    view = finder.findRequiredView(source, R.id.deal_item_products_total_count, "field 'mProductsTotalCountTV'");
    target.mProductsTotalCountTV = finder.castView(view, R.id.deal_item_products_total_count, "field 'mProductsTotalCountTV'");
    view = finder.findRequiredView(source, R.id.deal_item_expand_or_shrink_txt, "field 'mExpandOrShrinkTV'");
    target.mExpandOrShrinkTV = finder.castView(view, R.id.deal_item_expand_or_shrink_txt, "field 'mExpandOrShrinkTV'");
    view = finder.findRequiredView(source, R.id.deal_item_total_weight, "field 'mTotalWeight'");
    target.mTotalWeight = finder.castView(view, R.id.deal_item_total_weight, "field 'mTotalWeight'");
    view = finder.findRequiredView(source, R.id.deal_item_total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.deal_item_total_price, "field 'mTotalPrice'");
    // The choose-time and products areas are looked up only to attach listeners. Their
    // descriptions name the target's onClick, which tells the two apart by view id.
    view = finder.findRequiredView(source, R.id.deal_item_choose_time, "method 'onClick'");
    // A subclass binder that calls super.bind gets these listeners too. A subclass that wants no
    // click must clear them afterwards, as the fixed-time shop row does.
    view.setOnClickListener(new DealItemPerShopClickListener(this, target));
    view = finder.findRequiredView(source, R.id.deal_item_products_view, "method 'onClick'");
    view.setOnClickListener(new DealItemPerShopAltClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mShopIconIV = null;
    target.mShopNameTV = null;
    target.mDiscountIV = null;
    target.mChooseTimeContentTV = null;
    target.mProductListView = null;
    target.mExpandOrShrinkView = null;
    target.mProductsTotalCountTV = null;
    target.mExpandOrShrinkTV = null;
    target.mTotalWeight = null;
    target.mTotalPrice = null;
  }
}
