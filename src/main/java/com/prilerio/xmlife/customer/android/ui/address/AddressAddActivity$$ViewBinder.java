/*
 * Connects AddressAddActivity's six view fields and its two click handlers to views found by id in
 * the source, and clears those fields again on unbind. bind uses required lookups, so a missing
 * view makes binding fail with the quoted field or method name in the error message. The district
 * and remark rows get debouncing click listeners that call onDistrictClicked and onRemarkClicked
 * on the target.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class AddressAddActivity$$ViewBinder<T extends AddressAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the field's declared type, and the quoted description names
    // the field if the view is absent or has the wrong type.
    target.mNameEditText = finder.castView((View) finder.findRequiredView(source, R.id.address_name_edit, "field 'mNameEditText'"), R.id.address_name_edit, "field 'mNameEditText'");
    target.mPhoneEditText = finder.castView((View) finder.findRequiredView(source, R.id.address_phone_edit, "field 'mPhoneEditText'"), R.id.address_phone_edit, "field 'mPhoneEditText'");
    target.mDistrictContentText = finder.castView((View) finder.findRequiredView(source, R.id.address_district_content, "field 'mDistrictContentText'"), R.id.address_district_content, "field 'mDistrictContentText'");
    target.mAddressEditText = finder.castView((View) finder.findRequiredView(source, R.id.address_detail_edit, "field 'mAddressEditText'"), R.id.address_detail_edit, "field 'mAddressEditText'");
    target.mRemarkTip = finder.castView((View) finder.findRequiredView(source, R.id.remark_tip, "field 'mRemarkTip'"), R.id.remark_tip, "field 'mRemarkTip'");
    target.mRemarkTag = finder.castView((View) finder.findRequiredView(source, R.id.remark_tag, "field 'mRemarkTag'"), R.id.remark_tag, "field 'mRemarkTag'");
    view = finder.findRequiredView(source, R.id.address_district_layout, "method 'onDistrictClicked'");
    // Clicks are taken on the whole district row, not on the text inside it, and the debouncing
    // listener drops rapid repeat clicks before calling the handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onDistrictClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.remark_layout, "method 'onRemarkClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.onRemarkClicked();
        }
      });
  }

  /**
   * Only the six fields are cleared, and the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mNameEditText = null;
    target.mPhoneEditText = null;
    target.mDistrictContentText = null;
    target.mAddressEditText = null;
    target.mRemarkTip = null;
    target.mRemarkTag = null;
  }
}
