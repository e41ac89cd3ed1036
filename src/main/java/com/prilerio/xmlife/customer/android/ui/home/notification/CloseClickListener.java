/*
 * Handles clicks on the dialog's close button by calling the dialog's onCloseClicked, which
 * dismisses it. Because it extends DebouncingOnClickListener, the base class decides which clicks
 * reach doClick, so taps in quick succession can be dropped rather than each being handled.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
      final com.prilerio.xmlife.customer.android.ui.home.notification.GlobalNotificationDialog$$ViewBinder binder;
      final com.prilerio.xmlife.customer.android.ui.home.notification.GlobalNotificationDialog target;

      CloseClickListener(
        com.prilerio.xmlife.customer.android.ui.home.notification.GlobalNotificationDialog$$ViewBinder binder, com.prilerio.xmlife.customer.android.ui.home.notification.GlobalNotificationDialog dialog
      ) {
        this.binder = binder;
        this.target = dialog;
      }

      @Override public void doClick(
        View view
      ) {
        target.onCloseClicked();
      }
    }
