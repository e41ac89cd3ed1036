/*
 * Connects a ProfileFragmentNew to the views of its inflated layout and later detaches it. bind
 * looks up each required view by resource id through the ButterKnife Finder, casts it to the type
 * of the target field where needed, and stores it on the target. Eight of the ids also get their
 * own click listener object, built from this binder and the target. unbind clears every field that
 * bind set. ButterKnife.bind(this, view) in the fragment's initView is what reaches this binder,
 * so it runs once the layout exists.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;

/**
 * Typed on any subclass of ProfileFragmentNew, so the same binder also fills fields that a
 * subclass inherits.
 */
public class ProfileFragmentNew$$ViewBinder<T extends ProfileFragmentNew> implements ButterKnife.ViewBinder<T> {
  public ProfileFragmentNew$$ViewBinder() {
    // Keeps a reference to the hotfix Hack class.
    Class<Hack> c = Hack.class;
  }

  /**
   * Every lookup here is required, and its description string names the field or method that
   * wanted the view. If source lacks any of these ids, binding fails with that name instead of
   * leaving a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each id that needs both a field and a listener, or only a listener.
    View view;
    target.mTitleView = finder.castView((View) finder.findRequiredView(source, R.id.fake_title_bar, "field \'mTitleView\'"), R.id.fake_title_bar, "field \'mTitleView\'");
    target.mLoginHeadBg = finder.castView((View) finder.findRequiredView(source, R.id.login_head_bg, "field \'mLoginHeadBg\'"), R.id.login_head_bg, "field \'mLoginHeadBg\'");
    target.mAvatar = finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field \'mAvatar\'"), R.id.avatar, "field \'mAvatar\'");
    // mLoginState is a plain View, so the found view is stored as-is and then given the listener,
    // with no castView step.
    view = (View) finder.findRequiredView(source, R.id.longin_state, "field \'mLoginState\' and method \'onClick\'");
    target.mLoginState = view;
    view.setOnClickListener(new ProfileFragmentNewClickA(this, target));
    // mLogo is also declared as View, which is why castView is skipped here.
    view = (View) finder.findRequiredView(source, R.id.img_logo, "field \'mLogo\'");
    target.mLogo = view;
    target.mName = finder.castView((View) finder.findRequiredView(source, R.id.name, "field \'mName\'"), R.id.name, "field \'mName\'");
    target.mBalanceTv = finder.castView((View) finder.findRequiredView(source, R.id.balance_value, "field \'mBalanceTv\'"), R.id.balance_value, "field \'mBalanceTv\'");
    target.mDealBage = finder.castView((View) finder.findRequiredView(source, R.id.deal_badge, "field \'mDealBage\'"), R.id.deal_badge, "field \'mDealBage\'");
    target.mVoucherBadge = finder.castView((View) finder.findRequiredView(source, R.id.voucher_badge, "field \'mVoucherBadge\'"), R.id.voucher_badge, "field \'mVoucherBadge\'");
    target.mMessageBadge = finder.castView((View) finder.findRequiredView(source, R.id.notify_badge, "field \'mMessageBadge\'"), R.id.notify_badge, "field \'mMessageBadge\'");
    view = (View) finder.findRequiredView(source, R.id.code_custom_container, "field \'mCustomContainer\' and method \'onClick\'");
    target.mCustomContainer = view;
    view.setOnClickListener(new ProfileFragmentNewClickB(this, target));
    view = (View) finder.findRequiredView(source, R.id.balance_title, "field \'mBalanceTitle\'");
    target.mBalanceTitle = finder.castView(view, R.id.balance_title, "field \'mBalanceTitle\'");
    target.mBalanceSubTitle = finder.castView((View) finder.findRequiredView(source, R.id.balance_sub_title, "field \'mBalanceSubTitle\'"), R.id.balance_sub_title, "field \'mBalanceSubTitle\'");
    target.mVoucherTitle = finder.castView((View) finder.findRequiredView(source, R.id.voucher_title, "field \'mVoucherTitle\'"), R.id.voucher_title, "field \'mVoucherTitle\'");
    target.mVoucherSubTitle = finder.castView((View) finder.findRequiredView(source, R.id.voucher_sub_title, "field \'mVoucherSubTitle\'"), R.id.voucher_sub_title, "field \'mVoucherSubTitle\'");
    target.mCustomTitle = finder.castView((View) finder.findRequiredView(source, R.id.code_custom_title, "field \'mCustomTitle\'"), R.id.code_custom_title, "field \'mCustomTitle\'");
    target.mCustomSubTitle = finder.castView((View) finder.findRequiredView(source, R.id.code_custom_sub_title, "field \'mCustomSubTitle\'"), R.id.code_custom_sub_title, "field \'mCustomSubTitle\'");
    target.mVoucherNum = finder.castView((View) finder.findRequiredView(source, R.id.voucher_value, "field \'mVoucherNum\'"), R.id.voucher_value, "field \'mVoucherNum\'");
    // The last six ids have no field, only a click listener. The found view is not kept, so unbind
    // has nothing to clear for them.
    view = (View) finder.findRequiredView(source, R.id.balance_btn, "method \'onClick\'");
    view.setOnClickListener(new ProfileFragmentNewClickC(this, target));
    view = (View) finder.findRequiredView(source, R.id.address_btn, "method \'onClick\'");
    view.setOnClickListener(new ProfileFragmentNewClickD(this, target));
    view = (View) finder.findRequiredView(source, R.id.deal_btn, "method \'onClick\'");
    view.setOnClickListener(new ProfileFragmentNewClickE(this, target));
    view = (View) finder.findRequiredView(source, R.id.voucher_btn, "method \'onClick\'");
    view.setOnClickListener(new ProfileFragmentNewClickF(this, target));
    view = (View) finder.findRequiredView(source, R.id.notify_btn, "method \'onClick\'");
    view.setOnClickListener(new ProfileFragmentNewClickG(this, target));
    view = (View) finder.findRequiredView(source, R.id.hotline_btn, "method \'onClick\'");
    view.setOnClickListener(new ProfileFragmentNewClickH(this, target));
  }

  /**
   * Nulls the same eighteen fields that bind assigned, in the same order. The views themselves and
   * their listeners are left as they are.
   */
  @Override public void unbind(T target) {
    target.mTitleView = null;
    target.mLoginHeadBg = null;
    target.mAvatar = null;
    target.mLoginState = null;
    target.mLogo = null;
    target.mName = null;
    target.mBalanceTv = null;
    target.mDealBage = null;
    target.mVoucherBadge = null;
    target.mMessageBadge = null;
    target.mCustomContainer = null;
    target.mBalanceTitle = null;
    target.mBalanceSubTitle = null;
    target.mVoucherTitle = null;
    target.mVoucherSubTitle = null;
    target.mCustomTitle = null;
    target.mCustomSubTitle = null;
    target.mVoucherNum = null;
  }
}
