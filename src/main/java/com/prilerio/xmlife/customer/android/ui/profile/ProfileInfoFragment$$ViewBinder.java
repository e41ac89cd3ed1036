/*
 * Wires ProfileInfoFragment's layout to the fragment. bind looks up each required view in source
 * by resource id, casts it into the matching field, and attaches click listeners that forward to
 * the fragment's handler methods. unbind clears the fields afterwards. The target is final so the
 * anonymous listeners can capture it. bind has to run before any code reads these fields, and
 * unbind only nulls fields, so the click listeners stay on their views.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class ProfileInfoFragment$$ViewBinder<T extends ProfileInfoFragment> implements ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from source, and castView throws when the view
   * is not of the field's type. The quoted text names the field or method in that error message.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    target.mAppellationTV = finder.castView((View) finder.findRequiredView(source, R.id.profile_info_appellation, "field 'mAppellationTV'"), R.id.profile_info_appellation, "field 'mAppellationTV'");
    target.mCustomerNicknameTV = finder.castView((View) finder.findRequiredView(source, R.id.profile_info_nickname, "field 'mCustomerNicknameTV'"), R.id.profile_info_nickname, "field 'mCustomerNicknameTV'");
    target.mPhoneTV = finder.castView((View) finder.findRequiredView(source, R.id.profile_phone, "field 'mPhoneTV'"), R.id.profile_phone, "field 'mPhoneTV'");
    target.mBirthdayTV = finder.castView((View) finder.findRequiredView(source, R.id.profile_birthday, "field 'mBirthdayTV'"), R.id.profile_birthday, "field 'mBirthdayTV'");
    target.mPrivilegeLayout = finder.castView((View) finder.findRequiredView(source, R.id.privilege_container, "field 'mPrivilegeLayout'"), R.id.privilege_container, "field 'mPrivilegeLayout'");
    // The invoice row is both a field and a click target, so it is kept in mInvoiceView and then
    // given its listener through that field.
    target.mInvoiceView = (View) finder.findRequiredView(source, R.id.profile_invoice_view, "field 'mInvoiceView' and method 'onInvoiceClicked'");
    target.mInvoiceView.setOnClickListener(  new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onInvoiceClicked();
      }
    });
    // Rows used only for clicks share this local variable. Each one is looked up, given a listener
    // that calls one handler, and not stored on the fragment.
    View view;
    view = (View) finder.findRequiredView(source, R.id.profile_phone_view, "method 'onPhoneClicked'");
    view.setOnClickListener(  new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onPhoneClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.profile_nickname_view, "method 'onNickNameClicked'");
    view.setOnClickListener(  new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onNickNameClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.profile_appellation_view, "method 'onAppellationClicked'");
    view.setOnClickListener(  new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onAppellationClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.profile_birthday_view, "method 'onBirthdayClicked'");
    view.setOnClickListener(  new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onBirthdayClicked();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.profile_logout_view, "method 'onLogoutClicked'");
    view.setOnClickListener(  new View.OnClickListener() {
      @Override public void onClick(View v) {
        target.onLogoutClicked();
      }
    });
  }

  /**
   * Exactly the six fields assigned in bind are reset here; the click-only rows were never held in
   * fields, so there is nothing else to clear.
   */
  @Override public void unbind(T target) {
    target.mAppellationTV = null;
    target.mCustomerNicknameTV = null;
    target.mPhoneTV = null;
    target.mBirthdayTV = null;
    target.mPrivilegeLayout = null;
    target.mInvoiceView = null;
  }
}
