/*
 * Routes a debounced click to OrderDetailStateHeader.onShopperLoctionClicked, the same target
 * OrderDetailStateHeaderLocationListener calls. This lets a second bound view trigger the
 * shopper-location handler.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class OrderDetailStateHeaderLocationAltListener extends DebouncingOnClickListener {
  final OrderDetailStateHeader$$ViewBinder binder;
  final OrderDetailStateHeader header;

  OrderDetailStateHeaderLocationAltListener(OrderDetailStateHeader$$ViewBinder binder, OrderDetailStateHeader header) {
    this.binder = binder;
    this.header = header;
    Class<Hack> hack = Hack.class;
  }

  @Override public void doClick(View v) {
    header.onShopperLoctionClicked();
  }
}
