/*
 * Looks up each of the six views that AddressListItem expects, by resource id, casts each to its
 * field's declared type and stores it on the target. unbind clears the same six fields. The
 * description string names the field in ButterKnife's failure message when an id is absent from
 * the layout, so a renamed id fails on binding rather than leaving a null field.
 */
package com.prilerio.xmlife.customer.android.ui.address.view;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class AddressListItem$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.address.view.AddressListItem> implements ButterKnife.ViewBinder<T> {
  /**
   * When AddressListItem calls ButterKnife.bind(this), source is the item view itself, so every
   * lookup searches that view's own children.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mUserName = finder.castView((View) finder.findRequiredView(source, R.id.address_user_name, "field 'mUserName'"), R.id.address_user_name, "field 'mUserName'");
    target.mUserPhone = finder.castView((View) finder.findRequiredView(source, R.id.address_user_phone, "field 'mUserPhone'"), R.id.address_user_phone, "field 'mUserPhone'");
    target.mAddressDetail = finder.castView((View) finder.findRequiredView(source, R.id.address_user_detail, "field 'mAddressDetail'"), R.id.address_user_detail, "field 'mAddressDetail'");
    target.mLocaionGuidIcon = finder.castView((View) finder.findRequiredView(source, R.id.address_header_guide, "field 'mLocaionGuidIcon'"), R.id.address_header_guide, "field 'mLocaionGuidIcon'");
    target.mAddressBusIcon = finder.castView((View) finder.findRequiredView(source, R.id.address_header_icon, "field 'mAddressBusIcon'"), R.id.address_header_icon, "field 'mAddressBusIcon'");
    target.mAddressDivisionLine = finder.castView((View) finder.findRequiredView(source, R.id.address_division_line, "field 'mAddressDivisionLine'"), R.id.address_division_line, "field 'mAddressDivisionLine'");
  }

  /**
   * Clearing every field stops the target from keeping the views it was given.
   */
  @Override public void unbind(T target) {
    target.mUserName = null;
    target.mUserPhone = null;
    target.mAddressDetail = null;
    target.mLocaionGuidIcon = null;
    target.mAddressBusIcon = null;
    target.mAddressDivisionLine = null;
  }
}
