/*
 * Debounces a click on a view bound by OrderDetailStateHeader$$ViewBinder and calls
 * OrderDetailStateHeader.onShopperLoctionClicked. The alternate location listener calls that same
 * method for another view.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class OrderDetailStateHeaderLocationListener extends DebouncingOnClickListener {
  final OrderDetailStateHeader$$ViewBinder binder;
  final OrderDetailStateHeader header;

  OrderDetailStateHeaderLocationListener(OrderDetailStateHeader$$ViewBinder binder, OrderDetailStateHeader header) {
    this.binder = binder;
    this.header = header;
    Class<Hack> hack = Hack.class;
  }

  @Override public void doClick(View v) {
    header.onShopperLoctionClicked();
  }
}
