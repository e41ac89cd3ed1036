/*
 * Routes a debounced click to OrderListItem.onPayTipClicked, the same handler
 * OrderListItemPayTipListener uses. This lets a second bound view trigger the pay-tip action.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class OrderListItemPayTipAltListener extends DebouncingOnClickListener {
  final OrderListItem$$ViewBinder binder;
  final OrderListItem item;

  OrderListItemPayTipAltListener(OrderListItem$$ViewBinder binder, OrderListItem item) {
    this.binder = binder;
    this.item = item;
    Class<Hack> hack = Hack.class;
  }

  @Override public void doClick(View v) {
    item.onPayTipClicked();
  }
}
