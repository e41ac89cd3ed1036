/*
 * Hands a debounced tap on an order row's delete control to OrderListItem.onDeleteClicked, without
 * the view. A repeat tap in quick succession triggers it only once.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class OrderListItemDeleteListener extends DebouncingOnClickListener {
  final OrderListItem$$ViewBinder binder;
  final OrderListItem item;

  OrderListItemDeleteListener(OrderListItem$$ViewBinder binder, OrderListItem item) {
    this.binder = binder;
    this.item = item;
    Class<Hack> hack = Hack.class;
  }

  @Override public void doClick(View v) {
    item.onDeleteClicked();
  }
}
