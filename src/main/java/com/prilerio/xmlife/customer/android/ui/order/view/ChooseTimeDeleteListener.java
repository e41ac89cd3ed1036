/*
 * Forwards a click on a view bound by ChooseTimeDialog$$ViewBinder to
 * ChooseTimeDialog.deleteClicked. Because the click is debounced, a second tap that arrives before
 * the main thread's next pass is dropped.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

class ChooseTimeDeleteListener extends DebouncingOnClickListener {
  final ChooseTimeDialog$$ViewBinder binder;
  final ChooseTimeDialog dialog;

  ChooseTimeDeleteListener(ChooseTimeDialog$$ViewBinder binder, ChooseTimeDialog dialog) {
    this.binder = binder;
    this.dialog = dialog;
    Class<Hack> hack = Hack.class;
  }

  @Override public void doClick(View view) {
    dialog.deleteClicked();
  }
}
