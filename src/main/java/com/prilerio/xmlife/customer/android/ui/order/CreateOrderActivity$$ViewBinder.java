/*
 * Connects the views of a CreateOrderActivity layout to its fields and click handlers through
 * ButterKnife's ViewBinder interface, and clears those fields again. bind looks up each id with
 * the finder, which throws when a required view is missing. It then casts the view to the field's
 * declared type and, for clickable views, installs a debouncing listener that forwards to the
 * activity. unbind nulls only the fields bind assigned; the click listeners stay on the views. The
 * descriptor strings passed to the finder name the field or method, and are used only in the
 * finder's error messages.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.prilerio.xmlife.customer.android.R;

public class CreateOrderActivity$$ViewBinder<T extends CreateOrderActivity> implements ButterKnife.ViewBinder<T> {

      @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is stored in its field or given its
    // listener before the next lookup overwrites it.
    View view;
    
        view = (View) finder.findRequiredView(source, R.id.order_customer_name, "field 'mAddressNameTV'");
    target.mAddressNameTV = finder.castView(view, R.id.order_customer_name, "field 'mAddressNameTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_customer_phone, "field 'mAddressPhoneTV'");
    target.mAddressPhoneTV = finder.castView(view, R.id.order_customer_phone, "field 'mAddressPhoneTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_customer_address, "field 'mAddressContentTV'");
    target.mAddressContentTV = finder.castView(view, R.id.order_customer_address, "field 'mAddressContentTV'");
    
        // The coupon row is both a field and a click source, so its descriptor names both for
        // error reporting.
        view = (View) finder.findRequiredView(source, R.id.order_coupon_layout, "field 'mOrderCouponLayout' and method 'onClick'");
    // Stored without castView because the field is declared as a plain View.
    target.mOrderCouponLayout = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the pending one is
    // handled, so a double tap does not open the coupon picker twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          
          // The clicked view is passed on because the activity's onClick tells the coupon row and
          // the remark view apart by id.
          target.onClick(clicked);
        }
      });
    
        view = (View) finder.findRequiredView(source, R.id.order_coupon_used_label, "field 'mOrderCouponUsedLabelTV'");
    target.mOrderCouponUsedLabelTV = finder.castView(view, R.id.order_coupon_used_label, "field 'mOrderCouponUsedLabelTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_coupon_used_count, "field 'mOrderCouponUsedCountTV'");
    target.mOrderCouponUsedCountTV = finder.castView(view, R.id.order_coupon_used_count, "field 'mOrderCouponUsedCountTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_coupon_discount, "field 'mOrderCouponDiscountTV'");
    target.mOrderCouponDiscountTV = finder.castView(view, R.id.order_coupon_discount, "field 'mOrderCouponDiscountTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_goods_price, "field 'mGoodsPriceTV'");
    target.mGoodsPriceTV = finder.castView(view, R.id.order_goods_price, "field 'mGoodsPriceTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_discounted_price, "field 'mDiscountedPriceTV'");
    target.mDiscountedPriceTV = finder.castView(view, R.id.order_discounted_price, "field 'mDiscountedPriceTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_server_price, "field 'mServerPriceTV'");
    target.mServerPriceTV = finder.castView(view, R.id.order_server_price, "field 'mServerPriceTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_coupon_price, "field 'mCouponPriceTV'");
    target.mCouponPriceTV = finder.castView(view, R.id.order_coupon_price, "field 'mCouponPriceTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_privilege_price, "field 'mPrivilegePriceTV'");
    target.mPrivilegePriceTV = finder.castView(view, R.id.order_privilege_price, "field 'mPrivilegePriceTV'");
    
        view = (View) finder.findRequiredView(source, R.id.order_total_price, "field 'mOrderTotalPriceTV'");
    target.mOrderTotalPriceTV = finder.castView(view, R.id.order_total_price, "field 'mOrderTotalPriceTV'");
    
        // The remark view shares the same onClick handler as the coupon row.
        view = (View) finder.findRequiredView(source, R.id.order_remark_view, "field 'mOrderRemarkView' and method 'onClick'");
    target.mOrderRemarkView = finder.castView(view, R.id.order_remark_view, "field 'mOrderRemarkView'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          
          target.onClick(clicked);
        }
      });
    
        // The bulk row's handler takes no argument, so the clicked view is not forwarded.
        view = (View) finder.findRequiredView(source, R.id.order_create_bulk_layout, "field 'mBulkView' and method 'onBulkViewClicked'");
    target.mBulkView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          
          target.onBulkViewClicked();
        }
      });
    
        view = (View) finder.findRequiredView(source, R.id.order_create_bulk_check, "field 'mBulkCheck'");
    target.mBulkCheck = finder.castView(view, R.id.order_create_bulk_check, "field 'mBulkCheck'");
    
        view = (View) finder.findRequiredView(source, R.id.order_bottom_total_price, "field 'mOrderBottomTotalPriceTV'");
    target.mOrderBottomTotalPriceTV = finder.castView(view, R.id.order_bottom_total_price, "field 'mOrderBottomTotalPriceTV'");
    
        // The confirm button has no field, only a listener, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.order_confirm_btn, "method 'onOrderButtonClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          
          target.onOrderButtonClicked();
        }
      });
    
        // Like the confirm button, the help view is bound only for its click and keeps no field.
        view = (View) finder.findRequiredView(source, R.id.order_server_help, "method 'onServerHelpClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          
          target.onServerHelpClicked();
        }
      });
  }

      /**
       * Clears the seventeen fields set in bind so the activity no longer holds its views. The
       * listeners installed in bind are not removed here.
       */
      @Override
  public void unbind(final T target) {
    
        target.mAddressNameTV = null;
    target.mAddressPhoneTV = null;
    target.mAddressContentTV = null;
    target.mOrderCouponLayout = null;
    target.mOrderCouponUsedLabelTV = null;
    target.mOrderCouponUsedCountTV = null;
    target.mOrderCouponDiscountTV = null;
    target.mGoodsPriceTV = null;
    target.mDiscountedPriceTV = null;
    target.mServerPriceTV = null;
    target.mCouponPriceTV = null;
    target.mPrivilegePriceTV = null;
    target.mOrderTotalPriceTV = null;
    target.mOrderRemarkView = null;
    target.mBulkView = null;
    target.mBulkCheck = null;
    target.mOrderBottomTotalPriceTV = null;
  }
}
