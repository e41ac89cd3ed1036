/*
 * Connects each @Bind field of an OrderStateBase view to its child view by id, and clears those
 * fields again. bind looks up all eight ids in source and casts the result where the field type is
 * narrower than View. unbind nulls the same eight fields, so the target stops holding its
 * children.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class OrderStateBase$$ViewBinder<T extends OrderStateBase> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mMask = finder.findRequiredView(source, R.id.mask, "field 'mMask'");
    target.mMaskBottom = finder.findRequiredView(source, R.id.mask_bottom, "field 'mMaskBottom'");
    // castView turns the found View into the field's declared type, here ImageView. If the id is
    // missing or the view has the wrong type, the error names the field through the description
    // string.
    target.mDot = finder.castView(finder.findRequiredView(source, R.id.dot, "field 'mDot'"), R.id.dot, "field 'mDot'");
    target.mState = finder.castView(finder.findRequiredView(source, R.id.state, "field 'mState'"), R.id.state, "field 'mState'");
    target.mShopperLocation = finder.castView(finder.findRequiredView(source, R.id.shopper_location, "field 'mShopperLocation'"), R.id.shopper_location, "field 'mShopperLocation'");
    target.mContainer = finder.castView(finder.findRequiredView(source, R.id.container, "field 'mContainer'"), R.id.container, "field 'mContainer'");
    target.mStateLine = finder.findRequiredView(source, R.id.state_line, "field 'mStateLine'");
    target.mStateLineMark = finder.findRequiredView(source, R.id.state_line_mark, "field 'mStateLineMark'");
  }

  @Override public void unbind(T target) {
    target.mMask = null;
    target.mMaskBottom = null;
    target.mDot = null;
    target.mState = null;
    target.mShopperLocation = null;
    target.mContainer = null;
    target.mStateLine = null;
    target.mStateLineMark = null;
  }
}
