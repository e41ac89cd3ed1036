/*
 * Connects each view field and click handler of ProductDetailFragment to the views in its inflated
 * layout. bind looks up every id on the source through the supplied Finder. Where the field's
 * declared type is narrower than View, it casts the view with castView, then stores it on the
 * target. Some ids also get a debouncing click listener that calls a handler method on the target.
 * unbind nulls exactly the fields that bind filled, so bind must run before anything reads them
 * and unbind after the last read.
 */
package com.prilerio.xmlife.customer.android.ui.products;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

/**
 * T may be ProductDetailFragment or any subclass. The binder writes the target's fields and calls
 * its handler methods directly, so they must stay non-private and in this package.
 */
public class ProductDetailFragment$$ViewBinder<T extends ProductDetailFragment> implements ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which in ButterKnife raises an error when the id is absent
   * from source. The quoted text names the field or method for that error, so a missing id fails
   * at bind time rather than later as a null field.
   */
  @Override
    public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each step overwrites it before the next id, so a
    // listener must be attached before the following lookup.
    View view;
    view = finder.findRequiredView(source, R.id.fake_title_bar, "field 'mTitleView'");
    target.mTitleView = finder.castView(view, R.id.fake_title_bar, "field 'mTitleView'");
    view = finder.findRequiredView(source, R.id.product_img_viewpage, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.product_img_viewpage, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.product_page_indicator, "field 'mPageIndicator'");
    target.mPageIndicator = finder.castView(view, R.id.product_page_indicator, "field 'mPageIndicator'");
    view = finder.findRequiredView(source, R.id.anim_product_img, "field 'mAnimProductImage'");
    target.mAnimProductImage = finder.castView(view, R.id.anim_product_img, "field 'mAnimProductImage'");
    view = finder.findRequiredView(source, R.id.product_info_view, "field 'mProductInfoContainer'");
    // Fields declared as plain View are assigned straight from findRequiredView, since no
    // narrowing cast is needed.
    target.mProductInfoContainer = view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    view = finder.findRequiredView(source, R.id.stock, "field 'mStock'");
    target.mStock = finder.castView(view, R.id.stock, "field 'mStock'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.original_price, "field 'mOriginalPrice'");
    target.mOriginalPrice = finder.castView(view, R.id.original_price, "field 'mOriginalPrice'");
    view = finder.findRequiredView(source, R.id.bulk_product_price_desc, "field 'mBulkProductPriceDesc' and method 'onBulkProductPriceDescClicked'");
    target.mBulkProductPriceDesc = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-arms, so quick repeat taps
    // reach onBulkProductPriceDescClicked once. The anonymous class captures target, which is why
    // the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBulkProductPriceDescClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.product_sold_count, "field 'mSoldCount'");
    target.mSoldCount = finder.castView(view, R.id.product_sold_count, "field 'mSoldCount'");
    view = finder.findRequiredView(source, R.id.nav_views, "field 'mNavigationViewsContainer'");
    target.mNavigationViewsContainer = view;
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'mShopIcon'");
    target.mShopIcon = finder.castView(view, R.id.shop_icon, "field 'mShopIcon'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'mShopName'");
    target.mShopName = finder.castView(view, R.id.shop_name, "field 'mShopName'");
    view = finder.findRequiredView(source, R.id.shop_nav_category, "field 'mNaviSameCategoryBtn' and method 'onToSameCategoryButtonClicked'");
    // The field gets the cast Button while the listener is set on the same view object through the
    // untyped local.
    target.mNaviSameCategoryBtn = finder.castView(view, R.id.shop_nav_category, "field 'mNaviSameCategoryBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToSameCategoryButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_nav_brand, "field 'mNavBrandBtn' and method 'onToSameBrand'");
    target.mNavBrandBtn = finder.castView(view, R.id.shop_nav_brand, "field 'mNavBrandBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToSameBrand();
      }
    });
    view = finder.findRequiredView(source, R.id.product_special_descriptions_view, "field 'mProductSpecialDescView'");
    target.mProductSpecialDescView = finder.castView(view, R.id.product_special_descriptions_view, "field 'mProductSpecialDescView'");
    view = finder.findRequiredView(source, R.id.to_promotion, "field 'mToPromotionView' and method 'onToPromotionButtonClicked'");
    target.mToPromotionView = finder.castView(view, R.id.to_promotion, "field 'mToPromotionView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToPromotionButtonClicked();
      }
    });
    // mToPicDetailView is a plain View, so it is assigned without a cast before its listener is
    // attached.
    view = finder.findRequiredView(source, R.id.to_picdetail, "field 'mToPicDetailView' and method 'onToPicDetailClicked'");
    target.mToPicDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToPicDetailClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.product_dimension_btn, "field 'mDimensionBtn' and method 'onDimensionButtonClicked'");
    target.mDimensionBtn = finder.castView(view, R.id.product_dimension_btn, "field 'mDimensionBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDimensionButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.product_dimenstion_container, "field 'mDimensionContainer'");
    target.mDimensionContainer = finder.castView(view, R.id.product_dimenstion_container, "field 'mDimensionContainer'");
    view = finder.findRequiredView(source, R.id.product_dimension_flowlayout, "field 'mDimensionFlowLayout'");
    target.mDimensionFlowLayout = finder.castView(view, R.id.product_dimension_flowlayout, "field 'mDimensionFlowLayout'");
    view = finder.findRequiredView(source, R.id.product_dimension_expand_text, "field 'mDimensionExpandTextView'");
    target.mDimensionExpandTextView = view;
    view = finder.findRequiredView(source, R.id.product_dimension_flowlayout_main, "field 'mDimensionFlowLayoutView'");
    target.mDimensionFlowLayoutView = view;
    view = finder.findRequiredView(source, R.id.product_dimension_scrollview, "field 'mHorizontalScrollView'");
    target.mHorizontalScrollView = finder.castView(view, R.id.product_dimension_scrollview, "field 'mHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.shadow, "field 'mShadowView'");
    target.mShadowView = view;
    view = finder.findRequiredView(source, R.id.line_dimension, "field 'mDimensionDividerView'");
    target.mDimensionDividerView = view;
    view = finder.findRequiredView(source, R.id.choose_dimension_tip, "");
    target.mTip = view;
    view = finder.findRequiredView(source, R.id.product_related_view, "field 'mRelateContainer'");
    target.mRelateContainer = finder.castView(view, R.id.product_related_view, "field 'mRelateContainer'");
    view = finder.findRequiredView(source, R.id.product_number_picker, "field 'mProductNumberPicker'");
    target.mProductNumberPicker = finder.castView(view, R.id.product_number_picker, "field 'mProductNumberPicker'");
    view = finder.findRequiredView(source, R.id.cart_count, "field 'mCartCountTV'");
    target.mCartCountTV = finder.castView(view, R.id.cart_count, "field 'mCartCountTV'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, R.id.scroll_view, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.added_to_cart_anim_view, "field 'mAddedToCartView'");
    target.mAddedToCartView = finder.castView(view, R.id.added_to_cart_anim_view, "field 'mAddedToCartView'");
    // cart_btn_layout and shop_nav_shop have no field; the view is looked up only so that a click
    // handler can be attached.
    view = finder.findRequiredView(source, R.id.cart_btn_layout, "method 'onCartButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCartButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.shop_nav_shop, "method 'onToShopButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToShopButtonClicked();
      }
    });
    // mOtherViews holds three views in one list, looking up fake_title_bar and scroll_view a
    // second time. The fragment later hides all three together in onBeforeExit.
    target.mOtherViews = Finder.listOf(
        finder.<View>findRequiredView(source, R.id.fake_title_bar, "field 'mOtherViews'"), 
        finder.<View>findRequiredView(source, R.id.scroll_view, "field 'mOtherViews'"), 
        finder.<View>findRequiredView(source, R.id.operation_bar, "field 'mOtherViews'"));
  }

  /**
   * Clears every field set in bind so the fragment keeps no view references after unbinding. The
   * click listeners set in bind are not touched here.
   */
  @Override
    public void unbind(T target) {
    target.mTitleView = null;
    target.mViewPager = null;
    target.mPageIndicator = null;
    target.mAnimProductImage = null;
    target.mProductInfoContainer = null;
    target.mProductName = null;
    target.mStock = null;
    target.mPrice = null;
    target.mOriginalPrice = null;
    target.mBulkProductPriceDesc = null;
    target.mSoldCount = null;
    target.mNavigationViewsContainer = null;
    target.mShopIcon = null;
    target.mShopName = null;
    target.mNaviSameCategoryBtn = null;
    target.mNavBrandBtn = null;
    target.mProductSpecialDescView = null;
    target.mToPromotionView = null;
    target.mToPicDetailView = null;
    target.mDimensionBtn = null;
    target.mDimensionContainer = null;
    target.mDimensionFlowLayout = null;
    target.mDimensionExpandTextView = null;
    target.mDimensionFlowLayoutView = null;
    target.mHorizontalScrollView = null;
    target.mShadowView = null;
    target.mDimensionDividerView = null;
    target.mTip = null;
    target.mRelateContainer = null;
    target.mProductNumberPicker = null;
    target.mCartCountTV = null;
    target.mScrollView = null;
    target.mAddedToCartView = null;
    target.mOtherViews = null;
  }
}
