/*
 * Sends a debounced click on the order header's buy-again control to
 * OrderDetailHeader.onBuyAgainClicked. A repeat tap that lands before the main thread's next pass
 * is ignored.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class OrderDetailHeaderBuyAgainListener extends DebouncingOnClickListener {
  final OrderDetailHeader$$ViewBinder binder;
  final OrderDetailHeader header;

  OrderDetailHeaderBuyAgainListener(OrderDetailHeader$$ViewBinder binder, OrderDetailHeader header) {
    this.binder = binder;
    this.header = header;
    Class<Hack> hack = Hack.class;
  }

  @Override public void doClick(View v) {
    header.onBuyAgainClicked();
  }
}
