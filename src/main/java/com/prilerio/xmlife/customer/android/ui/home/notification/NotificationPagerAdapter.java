/*
 * A pager adapter with one page per notification that reads the dialog's list, dismiss listener
 * and handler on each call. instantiateItem inflates a page without attaching it, adds it to the
 * container, binds the notification's module item and returns the view itself as the key. That is
 * why isViewFromObject compares by identity and destroyItem removes the same object.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.R;

class NotificationPagerAdapter extends PagerAdapter {

  final GlobalNotificationDialog dialog;

  NotificationPagerAdapter(GlobalNotificationDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    GlobalNotificationPage item = (GlobalNotificationPage) LayoutInflater
        .from(dialog.getContext())
        .inflate(R.layout.global_notification_page, container, false);
    container.addView(item);
    item.setOnClickListener(dialog.dismissListener);
    item.bind(dialog.notifications.get(position).getHomePageModuleItem());
    item.setHandler(dialog.moduleHandler);
    return item;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object o) {
    return view == o;
  }

  @Override
  public int getCount() {
    return dialog.notifications.size();
  }
}
