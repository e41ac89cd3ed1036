/*
 * Binds the recharge confirm screen's five views onto the activity's fields and clears them again.
 * Each view is looked up by id in the source, cast to its field's type and stored on the target;
 * unbind sets the same five fields back to null.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class AccountRechargeConfirmNewActivity$$ViewBinder<T extends AccountRechargeConfirmNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field name goes
    // into that error, so a renamed view fails at bind time rather than later with a null.
    view = finder.findRequiredView(source, R.id.title, "field 'mRechargeType'");
    target.mRechargeType = finder.castView(view, R.id.title, "field 'mRechargeType'");
    view = finder.findRequiredView(source, R.id.price, "field 'mRechargeFeeTextView'");
    target.mRechargeFeeTextView = finder.castView(view, R.id.price, "field 'mRechargeFeeTextView'");
    view = finder.findRequiredView(source, R.id.simple_desc, "field 'mRechargeSimpleDescTextView'");
    target.mRechargeSimpleDescTextView = finder.castView(view, R.id.simple_desc, "field 'mRechargeSimpleDescTextView'");
    view = finder.findRequiredView(source, R.id.detail_desc, "field 'mRechargeDescTextView'");
    target.mRechargeDescTextView = finder.castView(view, R.id.detail_desc, "field 'mRechargeDescTextView'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'mSubmitButton'");
    target.mSubmitButton = finder.castView(view, R.id.confirm, "field 'mSubmitButton'");
  }

  @Override
  public void unbind(T target) {
    target.mRechargeType = null;
    target.mRechargeFeeTextView = null;
    target.mRechargeSimpleDescTextView = null;
    target.mRechargeDescTextView = null;
    target.mSubmitButton = null;
  }
}
