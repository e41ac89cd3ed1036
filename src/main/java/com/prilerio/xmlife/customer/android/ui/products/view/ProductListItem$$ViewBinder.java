/*
 * Wires a ProductListItem to the views of its inflated layout. bind looks up each required id in
 * source, casts it to the field's type where that type is narrower than View, and stores it in the
 * matching field. It also installs two click listeners, both built from this binder and the
 * target: one on the add-to-cart view and one on the item itself. unbind clears the same fourteen
 * field references that bind set and leaves the listeners on the views.
 */
package com.prilerio.xmlife.customer.android.ui.products.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class ProductListItem$$ViewBinder<T extends ProductListItem> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call passes a description naming the field, which ButterKnife puts in
   * its error when the id is absent from the layout. A layout missing any of these ids therefore
   * fails here instead of leaving a null field to fail later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // mTopLine is declared as a plain View, so the found view is stored without castView;
    // mAddToCart is handled the same way.
    view = (View) finder.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    target.mTopLine = view;
    view = (View) finder.findRequiredView(source, R.id.product_img, "field 'mProductImage'");
    target.mProductImage = finder.castView(view, R.id.product_img, "field 'mProductImage'");
    view = (View) finder.findRequiredView(source, R.id.product_tag_text, "field 'mTagText'");
    target.mTagText = finder.castView(view, R.id.product_tag_text, "field 'mTagText'");
    view = (View) finder.findRequiredView(source, R.id.product_tag_image, "field 'mTagImage'");
    target.mTagImage = finder.castView(view, R.id.product_tag_image, "field 'mTagImage'");
    view = (View) finder.findRequiredView(source, R.id.stamp_text, "field 'mStampText'");
    target.mStampText = finder.castView(view, R.id.stamp_text, "field 'mStampText'");
    view = (View) finder.findRequiredView(source, R.id.stamp_image, "field 'mStampImage'");
    target.mStampImage = finder.castView(view, R.id.stamp_image, "field 'mStampImage'");
    view = (View) finder.findRequiredView(source, R.id.product_name, "field 'mProductName'");
    target.mProductName = finder.castView(view, R.id.product_name, "field 'mProductName'");
    view = (View) finder.findRequiredView(source, R.id.original_price, "field 'mOriginalPrice'");
    target.mOriginalPrice = finder.castView(view, R.id.original_price, "field 'mOriginalPrice'");
    view = (View) finder.findRequiredView(source, R.id.real_price, "field 'mRealPrice'");
    target.mRealPrice = finder.castView(view, R.id.real_price, "field 'mRealPrice'");
    view = (View) finder.findRequiredView(source, R.id.count_badge, "field 'mCountBadge'");
    target.mCountBadge = finder.castView(view, R.id.count_badge, "field 'mCountBadge'");
    view = (View) finder.findRequiredView(source, R.id.disable_state, "field 'mDisableState'");
    target.mDisableState = finder.castView(view, R.id.disable_state, "field 'mDisableState'");
    // The description names both the field and onAddToCart because this view is stored and also
    // receives a click listener.
    view = (View) finder.findRequiredView(source, R.id.add_to_cart, "field 'mAddToCart' and method 'onAddToCart'");
    target.mAddToCart = view;
    view.setOnClickListener(
      new ProductListItemAddToCartListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.progress_bar, "field 'mProgressBar'");
    view = (View) finder.findRequiredView(source, R.id.progress_text, "field 'mProgressText'");
    target.mProgressText = finder.castView(view, R.id.progress_text, "field 'mProgressText'");
    // The listener is set on the target itself, so it covers taps on the item as a whole rather
    // than on one child view.
    target.setOnClickListener(
      new ProductListItemClickListener(this, target));
  }

  /**
   * Only field references are cleared here; the click listeners that bind installed stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mTopLine = null;
    target.mProductImage = null;
    target.mTagText = null;
    target.mTagImage = null;
    target.mStampText = null;
    target.mStampImage = null;
    target.mProductName = null;
    target.mOriginalPrice = null;
    target.mRealPrice = null;
    target.mCountBadge = null;
    target.mDisableState = null;
    target.mAddToCart = null;
    target.mProgressBar = null;
    target.mProgressText = null;
  }
}
