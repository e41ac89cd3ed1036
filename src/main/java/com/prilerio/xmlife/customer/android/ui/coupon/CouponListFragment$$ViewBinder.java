/*
 * Fills and clears the five view fields of CouponListFragment that its @Bind annotations name.
 * bind looks each view up by id in source; findRequiredView fails with the quoted field
 * description when the id is absent, and castView casts the view to the field's type. unbind nulls
 * the same fields, so the fragment no longer holds the views.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class CouponListFragment$$ViewBinder<T extends CouponListFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    target.mEmptyView = finder.castView((View) finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'"), R.id.empty_view, "field 'mEmptyView'");
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.coupon_listview, "field 'mListView'"), R.id.coupon_listview, "field 'mListView'");
    target.mCodeInput = finder.castView((View) finder.findRequiredView(source, R.id.code_input, "field 'mCodeInput'"), R.id.code_input, "field 'mCodeInput'");
    target.mBtnCodeCommit = finder.castView((View) finder.findRequiredView(source, R.id.btn_code_commit, "field 'mBtnCodeCommit'"), R.id.btn_code_commit, "field 'mBtnCodeCommit'");
    target.mCouponScopeTip = finder.castView((View) finder.findRequiredView(source, R.id.coupon_scope_tip, "field 'mCouponScopeTip'"), R.id.coupon_scope_tip, "field 'mCouponScopeTip'");
  }

  @Override
  public void unbind(T target) {
    target.mEmptyView = null;
    target.mListView = null;
    target.mCodeInput = null;
    target.mBtnCodeCommit = null;
    target.mCouponScopeTip = null;
  }
}
