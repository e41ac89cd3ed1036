/*
 * Turns a resolved address into a notification request. The request passes the address code and
 * the ids taken from the shops list given at construction. A new UserProfileService is created on
 * each call, and its observable is flattened into the load pipeline.
 */
package com.prilerio.xmlife.customer.android.ui.home.notification;

import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryUtils;
import com.prilerio.xmlife.dto.json.CodeNameDto;
import com.prilerio.xmlife.dto.module.HomePageModuleWrapper;

import java.util.List;

class LoadNotificationsFunction implements rx.functions.Func1<CodeNameDto, rx.Observable<List<HomePageModuleWrapper>>> {

  final NotificationManager manager;
  final List shops;

  LoadNotificationsFunction(NotificationManager manager, List shops) {
    this.manager = manager;
    this.shops = shops;
  }

  @Override
  public rx.Observable<List<HomePageModuleWrapper>> call(CodeNameDto address) {
    return new UserProfileService()
        .getGlobalNotifications(address.getCode(), ShopCategoryUtils.extractShopIds(shops));
  }

}
