/*
 * Binds OrderDetailActivity's view fields by resource id, attaches click listeners, and clears
 * those fields again on unbind. bind looks up each id in source through the Finder. Where the
 * field is narrower than View, it casts the result, then stores it on the target. Some views also
 * get a listener object built from this binder and the target, and order_server_help gets only a
 * listener. unbind sets to null each field that bind assigned but leaves the listeners on the
 * views. bind must run before the activity reads any of these fields, because they stay null until
 * then.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.prilerio.xmlife.customer.android.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when the id is not found in source, and the quoted description names
   * the field (and, for clickable views, the method) so the error says which binding broke. The
   * single view local is reused for every lookup, so each field must be assigned before the next
   * findRequiredView overwrites it.
   */
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
    // Fields declared as plain View are stored straight from the lookup with no castView step.
    target.mLoadingView = view;
    view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
    // castView converts the found view to the field's declared type, here EmptyView, and reports
    // the same description if the view is of another class.
    target.mEmptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    view = finder.findRequiredView(source, R.id.order_long_id, "field 'mOrderLongIdTV'");
    target.mOrderLongIdTV = finder.castView(view, R.id.order_long_id, "field 'mOrderLongIdTV'");
    view = finder.findRequiredView(source, R.id.order_customer_name, "field 'mCustomerNameTV'");
    target.mCustomerNameTV = finder.castView(view, R.id.order_customer_name, "field 'mCustomerNameTV'");
    view = finder.findRequiredView(source, R.id.order_customer_phone, "field 'mCustomerPhoneTV'");
    target.mCustomerPhoneTV = finder.castView(view, R.id.order_customer_phone, "field 'mCustomerPhoneTV'");
    view = finder.findRequiredView(source, R.id.order_customer_address, "field 'mCustomerAddressTV'");
    target.mCustomerAddressTV = finder.castView(view, R.id.order_customer_address, "field 'mCustomerAddressTV'");
    view = finder.findRequiredView(source, R.id.order_send_time_container, "field 'mSendTimeContainer'");
    target.mSendTimeContainer = view;
    view = finder.findRequiredView(source, R.id.order_send_time, "field 'mSendTimeTV'");
    target.mSendTimeTV = finder.castView(view, R.id.order_send_time, "field 'mSendTimeTV'");
    view = finder.findRequiredView(source, R.id.super_shopper_container, "field 'mSuperShopperContainer'");
    target.mSuperShopperContainer = view;
    view = finder.findRequiredView(source, R.id.super_shopper_avatar, "field 'mSuperShopperAvatar' and method 'onShopperInfoClicked'");
    target.mSuperShopperAvatar = finder.castView(view, R.id.super_shopper_avatar, "field 'mSuperShopperAvatar'");
    // The listener is set on the found view, not the cast field; both refer to the same object.
    // The description ties this click to onShopperInfoClicked, and the listener receives both this
    // binder and the target.
    view.setOnClickListener(new OrderDetailShopperInfoClickListener(this, target));
    view = finder.findRequiredView(source, R.id.super_shopper_name, "field 'mSuperShopperName'");
    target.mSuperShopperName = finder.castView(view, R.id.super_shopper_name, "field 'mSuperShopperName'");
    view = finder.findRequiredView(source, R.id.super_shopper_phone, "field 'mSuperShopperPhone'");
    target.mSuperShopperPhone = finder.castView(view, R.id.super_shopper_phone, "field 'mSuperShopperPhone'");
    view = finder.findRequiredView(source, R.id.call_phone_container, "field 'mCallSuperShopperPhone'");
    // Bound only as a field; its click listener is set later by the activity's showShopper, using
    // the shopper's phone.
    target.mCallSuperShopperPhone = view;
    view = finder.findRequiredView(source, R.id.order_total_price, "field 'mOrderPriceTV'");
    target.mOrderPriceTV = finder.castView(view, R.id.order_total_price, "field 'mOrderPriceTV'");
    view = finder.findRequiredView(source, R.id.order_discounted_price, "field 'mDiscountedPriceTV'");
    target.mDiscountedPriceTV = finder.castView(view, R.id.order_discounted_price, "field 'mDiscountedPriceTV'");
    view = finder.findRequiredView(source, R.id.order_goods_price, "field 'mGoodsPriceTV'");
    target.mGoodsPriceTV = finder.castView(view, R.id.order_goods_price, "field 'mGoodsPriceTV'");
    view = finder.findRequiredView(source, R.id.order_server_price, "field 'mServerPriceTV'");
    target.mServerPriceTV = finder.castView(view, R.id.order_server_price, "field 'mServerPriceTV'");
    view = finder.findRequiredView(source, R.id.order_privilege_title, "field 'mPrivilegeTitle'");
    target.mPrivilegeTitle = finder.castView(view, R.id.order_privilege_title, "field 'mPrivilegeTitle'");
    view = finder.findRequiredView(source, R.id.order_privilege_price, "field 'mPrivilegePriceTV'");
    target.mPrivilegePriceTV = finder.castView(view, R.id.order_privilege_price, "field 'mPrivilegePriceTV'");
    view = finder.findRequiredView(source, R.id.order_detail_receipt_view, "field 'mReceiptView' and method 'onClick'");
    target.mReceiptView = view;
    // The activity's showReceipt replaces this listener each time an order is shown, with the
    // activity itself when bills exist and with null when there are none.
    view.setOnClickListener(new OrderDetailRootClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_add_price_view, "field 'mAddPriceView'");
    target.mAddPriceView = view;
    view = finder.findRequiredView(source, R.id.order_add_price, "field 'mAddPriceBtn' and method 'onClick'");
    target.mAddPriceBtn = finder.castView(view, R.id.order_add_price, "field 'mAddPriceBtn'");
    // Both this listener and the one on the comment button have descriptions naming onClick. The
    // activity's onClick tells them apart by view id.
    view.setOnClickListener(new OrderDetailFooterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.order_add_price_content, "field 'mAddProductPaidInfo'");
    target.mAddProductPaidInfo = finder.castView(view, R.id.order_add_price_content, "field 'mAddProductPaidInfo'");
    view = finder.findRequiredView(source, R.id.order_remark_view, "field 'mDealNodeView'");
    target.mDealNodeView = view;
    view = finder.findRequiredView(source, R.id.order_detail_remark_content, "field 'mDealNoteTV'");
    target.mDealNoteTV = finder.castView(view, R.id.order_detail_remark_content, "field 'mDealNoteTV'");
    view = finder.findRequiredView(source, R.id.order_detail_create_time, "field 'mOrderCreateTimeTV'");
    target.mOrderCreateTimeTV = finder.castView(view, R.id.order_detail_create_time, "field 'mOrderCreateTimeTV'");
    view = finder.findRequiredView(source, R.id.order_return_view, "field 'mReturnView' and method 'onReturnHelpClicked'");
    target.mReturnView = view;
    view.setOnClickListener(new OrderDetailReturnHelpClickListener(this, target));
    view = finder.findRequiredView(source, R.id.product_change_container, "field 'mChangeContainer'");
    target.mChangeContainer = view;
    view = finder.findRequiredView(source, R.id.product_change_items, "field 'mChangeItems'");
    target.mChangeItems = finder.castView(view, R.id.product_change_items, "field 'mChangeItems'");
    view = finder.findRequiredView(source, R.id.order_coupon_price, "field 'mCouponValue'");
    target.mCouponValue = finder.castView(view, R.id.order_coupon_price, "field 'mCouponValue'");
    view = finder.findRequiredView(source, R.id.order_commnet_btn, "field 'mCommentBtn' and method 'onClick'");
    target.mCommentBtn = finder.castView(view, R.id.order_commnet_btn, "field 'mCommentBtn'");
    view.setOnClickListener(new OrderDetailHeaderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.state_cancel_deal, "field 'mCancelBtn' and method 'onCancelDealClicked'");
    target.mCancelBtn = finder.castView(view, R.id.state_cancel_deal, "field 'mCancelBtn'");
    view.setOnClickListener(new OrderDetailCancelDealClickListener(this, target));
    view = finder.findRequiredView(source, R.id.state_container, "field 'mStateContainer'");
    target.mStateContainer = view;
    // Bound for its click only, so there is no target field to assign here and no matching line in
    // unbind.
    view = finder.findRequiredView(source, R.id.order_server_help, "method 'onServerHelpClicked'");
    view.setOnClickListener(new OrderDetailServerHelpClickListener(this, target));
  }

  /**
   * Nulls every field bind assigned, so the activity must not touch them after this. Listeners
   * attached in bind or later by the activity are not removed.
   */
  @Override
  public void unbind(T target) {
    // Field order mirrors bind; a field added to bind needs a matching null here or it keeps its
    // view reference.
    target.mLoadingView = null;
    target.mEmptyView = null;
    target.mOrderLongIdTV = null;
    target.mCustomerNameTV = null;
    target.mCustomerPhoneTV = null;
    target.mCustomerAddressTV = null;
    target.mSendTimeContainer = null;
    target.mSendTimeTV = null;
    target.mSuperShopperContainer = null;
    target.mSuperShopperAvatar = null;
    target.mSuperShopperName = null;
    target.mSuperShopperPhone = null;
    target.mCallSuperShopperPhone = null;
    target.mOrderPriceTV = null;
    target.mDiscountedPriceTV = null;
    target.mGoodsPriceTV = null;
    target.mServerPriceTV = null;
    target.mPrivilegeTitle = null;
    target.mPrivilegePriceTV = null;
    target.mReceiptView = null;
    target.mAddPriceView = null;
    target.mAddPriceBtn = null;
    target.mAddProductPaidInfo = null;
    target.mDealNodeView = null;
    target.mDealNoteTV = null;
    target.mOrderCreateTimeTV = null;
    target.mReturnView = null;
    target.mChangeContainer = null;
    target.mChangeItems = null;
    target.mCouponValue = null;
    target.mCommentBtn = null;
    target.mCancelBtn = null;
    target.mStateContainer = null;
  }
}
