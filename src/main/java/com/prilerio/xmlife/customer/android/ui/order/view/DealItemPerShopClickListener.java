/*
 * Sends a debounced click to DealItemPerShopView.onClick, the same handler as the alternate
 * listener. That handler gets the tapped view, so it can branch on which control was hit.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class DealItemPerShopClickListener extends DebouncingOnClickListener {
  final DealItemPerShopView$$ViewBinder binder;
  final DealItemPerShopView view;

  DealItemPerShopClickListener(DealItemPerShopView$$ViewBinder binder, DealItemPerShopView view) {
    this.binder = binder;
    this.view = view;
    Class<Hack> hack = Hack.class;
  }

  @Override public void doClick(View v) {
    view.onClick(v);
  }
}
