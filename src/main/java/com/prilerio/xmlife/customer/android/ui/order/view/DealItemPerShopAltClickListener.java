/*
 * Passes a debounced click on one of DealItemPerShopView's bound views to that view's onClick. The
 * tapped view goes along with it, so onClick can tell controls apart by the view it receives.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class DealItemPerShopAltClickListener extends DebouncingOnClickListener {
  final DealItemPerShopView$$ViewBinder binder;
  final DealItemPerShopView view;

  DealItemPerShopAltClickListener(DealItemPerShopView$$ViewBinder binder, DealItemPerShopView view) {
    this.binder = binder;
    this.view = view;
    Class<Hack> hack = Hack.class;
  }

  @Override public void doClick(View v) {
    view.onClick(v);
  }
}
