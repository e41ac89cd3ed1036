/*
 * On a click, wraps the page's current item in a ModuleDataHolder and sends it to the page's
 * handler as a message with code 1.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.os.Message;
import android.view.View;

import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleDataHolder;

class PageClickListener implements View.OnClickListener {

  final GlobalNotificationPage page;

  PageClickListener(GlobalNotificationPage page) {
    this.page = page;
  }

  @Override
  public void onClick(View v) {
    ModuleDataHolder data = new ModuleDataHolder();
    data.item = page.getData();
    Message message = page.getHandler().obtainMessage(1, data);
    page.sendMessage(message);
  }

}
