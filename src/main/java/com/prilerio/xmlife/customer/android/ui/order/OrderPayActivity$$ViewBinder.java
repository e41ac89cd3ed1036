/*
 * Binds the order payment screen's views into an OrderPayActivity. bind looks up each view by id
 * in the source, casts it to the field's type and stores it on the target. The four clickable rows
 * and the confirm button also get a debouncing click listener that forwards to the target's single
 * onClick. unbind clears every field that bind set, so bind must run before any field is read, and
 * the fields are null again after unbind.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.prilerio.xmlife.customer.android.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, using the description string
    // to name the field; castView then casts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.order_pay_total_price, "field 'mOrderPayTotalPriceTV'");
    target.mOrderPayTotalPriceTV = finder.castView(view, R.id.order_pay_total_price, "field 'mOrderPayTotalPriceTV'");
    view = finder.findRequiredView(source, R.id.order_pay_balance, "field 'mOrderPayBalanceTV'");
    target.mOrderPayBalanceTV = finder.castView(view, R.id.order_pay_balance, "field 'mOrderPayBalanceTV'");
    view = finder.findRequiredView(source, R.id.order_pay_balance_title, "field 'mOrderPayBalanceTitleTV'");
    target.mOrderPayBalanceTitleTV = finder.castView(view, R.id.order_pay_balance_title, "field 'mOrderPayBalanceTitleTV'");
    view = finder.findRequiredView(source, R.id.order_pay_balance_enough, "field 'mOrderPayBalanceEnoughTV'");
    target.mOrderPayBalanceEnoughTV = finder.castView(view, R.id.order_pay_balance_enough, "field 'mOrderPayBalanceEnoughTV'");
    view = finder.findRequiredView(source, R.id.order_pay_need_third_part, "field 'mOrderPayNeedThirdLayout'");
    target.mOrderPayNeedThirdLayout = finder.castView(view, R.id.order_pay_need_third_part, "field 'mOrderPayNeedThirdLayout'");
    view = finder.findRequiredView(source, R.id.order_pay_third_part, "field 'mOrderPayThirdPartTV'");
    target.mOrderPayThirdPartTV = finder.castView(view, R.id.order_pay_third_part, "field 'mOrderPayThirdPartTV'");
    // The description names both the field and the onClick method, because this view also gets a
    // click listener below.
    view = finder.findRequiredView(source, R.id.order_payment_recharge, "field 'mRechargeView' and method 'onClick'");
    target.mRechargeView = finder.castView(view, R.id.order_payment_recharge, "field 'mRechargeView'");
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled; every listener here forwards to the same target.onClick, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_payment_alipay_client, "field 'mAlipayClientView' and method 'onClick'");
    target.mAlipayClientView = finder.castView(view, R.id.order_payment_alipay_client, "field 'mAlipayClientView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_payment_weixin_client, "field 'mWeixinClientView' and method 'onClick'");
    target.mWeixinClientView = finder.castView(view, R.id.order_payment_weixin_client, "field 'mWeixinClientView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.order_pay_confirm_btn, "field 'mConfirmBtn' and method 'onClick'");
    target.mConfirmBtn = finder.castView(view, R.id.order_pay_confirm_btn, "field 'mConfirmBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is cleared here, so the activity stops holding references to its
    // views.
    target.mOrderPayTotalPriceTV = null;
    target.mOrderPayBalanceTV = null;
    target.mOrderPayBalanceTitleTV = null;
    target.mOrderPayBalanceEnoughTV = null;
    target.mOrderPayNeedThirdLayout = null;
    target.mOrderPayThirdPartTV = null;
    target.mRechargeView = null;
    target.mAlipayClientView = null;
    target.mWeixinClientView = null;
    target.mConfirmBtn = null;
  }
}
