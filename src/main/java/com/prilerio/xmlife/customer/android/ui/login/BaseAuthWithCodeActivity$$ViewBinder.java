/*
 * ButterKnife binder for BaseAuthWithCodeActivity. It binds four required views: code input,
 * acquire button, phone input and clear button. It binds two optional tip views, which are left
 * null when the layout does not contain them. The clear button also gets a
 * PhoneNumClearClickListener built with this binder and the target. unbind sets all six fields to
 * null.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class BaseAuthWithCodeActivity$$ViewBinder<T extends BaseAuthWithCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auth_code_edt, "field 'mAuthCodeET'");
    target.mAuthCodeET = finder.castView(view, R.id.auth_code_edt, "field 'mAuthCodeET'");
    view = finder.findRequiredView(source, R.id.auth_acquire_code_btn, "field 'mAcquireAuthCodeBtn'");
    target.mAcquireAuthCodeBtn = finder.castView(view, R.id.auth_acquire_code_btn, "field 'mAcquireAuthCodeBtn'");
    view = finder.findRequiredView(source, R.id.auth_phone_edt, "field 'mPhoneNumET'");
    target.mPhoneNumET = finder.castView(view, R.id.auth_phone_edt, "field 'mPhoneNumET'");
    // This description mentions the field and the onPhoneNumClearClicked method. It is the text
    // reported if the view is missing.
    view = finder.findRequiredView(source, R.id.auth_phone_clear, "field 'mPhoneNumClear' and method 'onPhoneNumClearClicked'");
    target.mPhoneNumClear = finder.castView(view, R.id.auth_phone_clear, "field 'mPhoneNumClear'");
    view.setOnClickListener(new PhoneNumClearClickListener(this, target));
    // findOptionalView passes a null view through instead of failing. That is why the activity
    // null-checks mCodeNotDelivered and mCallingTV before using them.
    view = finder.findOptionalView(source, R.id.auth_tips_code_not_delivered, null);
    target.mCodeNotDelivered = finder.castView(view, R.id.auth_tips_code_not_delivered, "field 'mCodeNotDelivered'");
    view = finder.findOptionalView(source, R.id.auth_tips_is_calling, null);
    target.mCallingTV = finder.castView(view, R.id.auth_tips_is_calling, "field 'mCallingTV'");
  }

  @Override public void unbind(T target) {
    target.mAuthCodeET = null;
    target.mAcquireAuthCodeBtn = null;
    target.mPhoneNumET = null;
    target.mPhoneNumClear = null;
    target.mCodeNotDelivered = null;
    target.mCallingTV = null;
  }
}
