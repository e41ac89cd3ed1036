/*
 * Binds the purchase fragment's card icon, price, name, description, member-card days, member-card
 * description and member-card container to its fields. Clicks on the Alipay and WeChat buttons
 * both go to the fragment's single onClick, which tells them apart by view id.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

public class PrivilegeCardInfoFragment$$ViewBinder<T extends PrivilegeCardInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if any of these ids is absent from the inflated layout, binding
    // throws and names the field in its message.
    view = finder.findRequiredView(source, R.id.card_type, "field 'mCardType'");
    target.mCardType = finder.castView(view, R.id.card_type, "field 'mCardType'");
    view = finder.findRequiredView(source, R.id.card_value, "field 'mCardValue'");
    target.mCardValue = finder.castView(view, R.id.card_value, "field 'mCardValue'");
    view = finder.findRequiredView(source, R.id.card_name, "field 'mCardName'");
    target.mCardName = finder.castView(view, R.id.card_name, "field 'mCardName'");
    view = finder.findRequiredView(source, R.id.card_des, "field 'mCardDesc'");
    target.mCardDesc = finder.castView(view, R.id.card_des, "field 'mCardDesc'");
    view = finder.findRequiredView(source, R.id.days, "field 'mMemberCardDays'");
    target.mMemberCardDays = finder.castView(view, R.id.days, "field 'mMemberCardDays'");
    view = finder.findRequiredView(source, R.id.des, "field 'mMemberCardDes'");
    target.mMemberCardDes = finder.castView(view, R.id.des, "field 'mMemberCardDes'");
    view = finder.findRequiredView(source, R.id.card_info_container, "field 'mCardInfo'");
    // castView throws if the view is not the field's type, which here is a RelativeLayout.
    target.mCardInfo = finder.castView(view, R.id.card_info_container, "field 'mCardInfo'");
    view = finder.findRequiredView(source, R.id.alipay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each button gets its own debouncing listener, so a quick double tap on one payment button
    // starts only one order.
    view = finder.findRequiredView(source, R.id.wechat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mCardType = null;
    target.mCardValue = null;
    target.mCardName = null;
    target.mCardDesc = null;
    target.mMemberCardDays = null;
    target.mMemberCardDes = null;
    target.mCardInfo = null;
  }
}
