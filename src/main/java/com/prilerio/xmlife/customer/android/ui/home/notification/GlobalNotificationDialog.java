/*
 * Shows a list of home-page notification modules in a pager, one page per item, and reports each
 * page it shows to the NotificationManager, which records the current day for it. Its
 * HomeActionHandler posts to a private event bus. When a module item click arrives on that bus,
 * the dialog dismisses itself. NotificationPagerAdapter reads notifications, dismissListener and
 * moduleHandler directly.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.ui.basic.viewpager.PageIndicator;
import com.prilerio.xmlife.customer.android.ui.home.HomeActionHandler;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleDataHolder;
import com.prilerio.xmlife.customer.android.ui.products.QueryProvider;
import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

public class GlobalNotificationDialog extends AppCompatDialog implements QueryProvider {

  @Bind(R.id.pager) ViewPager viewPager;
  @Bind(R.id.page_indicator) PageIndicator pageIndicator;
  View.OnClickListener dismissListener = new DismissClickListener(this);

  /**
   * A dialog-local bus, separate from appBus. It is registered on window attach and unregistered
   * on detach, so onModuleItemClicked only receives events while the dialog is attached.
   */
  com.squareup.otto.Bus eventBus = new com.squareup.otto.Bus();
  com.squareup.otto.Bus appBus;
  NotificationManager listener;
  List<HomePageModuleWrapper> notifications;
  HomeActionHandler moduleHandler;

  public GlobalNotificationDialog(HomeActivity activity, NotificationManager listener, List<HomePageModuleWrapper> items) {
    super(activity, R.style.Theme_Xm_Panel);
    appBus = ComponentLocator.getActivityComponent(activity).getBus();
    this.listener = listener;
    notifications = items;
    moduleHandler = new HomeActionHandler(activity, this, eventBus);
  }

  /**
   * The index is a pager position and must lie within the notifications list.
   */
  void recordShown(int index) {
    listener.recordShown(notifications.get(index).getId());
  }

  /**
   * Uses the same NotificationPageSize height as each page's image, so the pager and its pages
   * match.
   */
  private void adjustHeight() {
    ViewGroup.LayoutParams params = viewPager.getLayoutParams();
    params.height = NotificationPageSize.getHeight(getContext());
    viewPager.setLayoutParams(params);
  }

  /**
   * Returns the shop id of the notification on the pager's current page.
   */
  @Override
  public String getQuery() {
    return notifications.get(viewPager.getCurrentItem()).getShopId();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    eventBus.register(this);
  }

  @OnClick(R.id.close_btn)
  void onCloseClicked() {
    dismiss();
  }

  /**
   * Views must be bound before the adapter and the indicator use them. Page 0 is recorded directly
   * because the page-change listener is attached only after the adapter has already shown the
   * first page.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.global_notification_dialog);
    ButterKnife.bind(this);
    viewPager.setAdapter(new NotificationPagerAdapter(this));
    adjustHeight();
    pageIndicator.setViewPager(viewPager);
    pageIndicator.setOnPageChangeListener(new PageChangeListener(this));
    recordShown(0);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    eventBus.unregister(this);
  }

  @com.squareup.otto.Subscribe
  public void onModuleItemClicked(ModuleDataHolder data) {
    dismiss();
  }

}
