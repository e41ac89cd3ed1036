/*
 * Presenter callback for the customer service list request. A successful result is cast to a list
 * of shopper info and handed to the activity. An API error is first handled by the base presenter
 * and is then reported to the activity as a null list.
 */
package com.prilerio.xmlife.customer.android.ui.settings;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.address.ShopperInfo;

import java.util.List;

class CustomServiceListCallback extends ErrorAwarePresenter {

  final CustomServiceActivity activity;

  CustomServiceListCallback(CustomServiceActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  @Override
  public void onApiError(ApiException errors) {
    super.onApiError(errors);
    // On failure the activity gets null instead of a list, so showShoppers has to accept null.
    activity.showShoppers(null);
  }

  public void showCustomServiceList(List<ShopperInfo> shopperInfoList) {
    activity.showShoppers(shopperInfoList);
  }

  @Override
  public void onSuccess(Object object) {
    // Unchecked cast: the result must be a List of ShopperInfo.
    showCustomServiceList((List<ShopperInfo>) object);
  }
}
