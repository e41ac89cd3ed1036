/*
 * Binds the login screen's views into LogInActivity fields and wires the phone clear icon's click.
 * bind must run after the layout is set, since each lookup searches source for an id; unbind
 * clears every field that bind set. A required view that is missing makes the lookup fail with the
 * quoted description, while the two optional tips views may come back null.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class LogInActivity$$ViewBinder<T extends LogInActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_read_protocol_txt, "field 'mReadProtocolTV'");
    target.mReadProtocolTV = finder.castView(view, R.id.register_read_protocol_txt, "field 'mReadProtocolTV'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.auth_code_edt, "field 'mAuthCodeET'");
    target.mAuthCodeET = finder.castView(view, R.id.auth_code_edt, "field 'mAuthCodeET'");
    view = finder.findRequiredView(source, R.id.auth_acquire_code_btn, "field 'mAcquireAuthCodeBtn'");
    target.mAcquireAuthCodeBtn = finder.castView(view, R.id.auth_acquire_code_btn, "field 'mAcquireAuthCodeBtn'");
    view = finder.findRequiredView(source, R.id.auth_phone_edt, "field 'mPhoneNumET'");
    target.mPhoneNumET = finder.castView(view, R.id.auth_phone_edt, "field 'mPhoneNumET'");
    // The clear icon is looked up as a required view for the click method, then stored in its
    // field and given the click listener.
    view = finder.findRequiredView(source, R.id.auth_phone_clear, "method 'onPhoneNumClearClicked'");
    target.mPhoneNumClear = finder.castView(view, R.id.auth_phone_clear, "field 'mPhoneNumClear'");
    view.setOnClickListener(new PhoneClearClickListener(this, target));
    // Optional lookups return null when the id is absent, which is why LogInActivity checks
    // mCallingLayout for null in showCallingLayout.
    view = finder.findOptionalView(source, R.id.auth_tips_code_not_delivered, null);
    target.mCodeNotDelivered = finder.castView(view, R.id.auth_tips_code_not_delivered, "field 'mCodeNotDelivered'");
    view = finder.findOptionalView(source, R.id.auth_tips_is_calling, null);
    target.mCallingLayout = finder.castView(view, R.id.auth_tips_is_calling, "field 'mCallingLayout'");
    view = finder.findRequiredView(source, R.id.auth_submit_btn, "field 'mSubmitBtn'");
    target.mSubmitBtn = finder.castView(view, R.id.auth_submit_btn, "field 'mSubmitBtn'");
  }

  /**
   * Nulls the same nine fields that bind assigned, so the activity no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.mReadProtocolTV = null;
    target.mTitleBar = null;
    target.mAuthCodeET = null;
    target.mAcquireAuthCodeBtn = null;
    target.mPhoneNumET = null;
    target.mPhoneNumClear = null;
    target.mCodeNotDelivered = null;
    target.mCallingLayout = null;
    target.mSubmitBtn = null;
  }
}
