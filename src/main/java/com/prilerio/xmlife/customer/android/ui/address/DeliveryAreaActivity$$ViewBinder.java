/*
 * Binds the required bmapView view into DeliveryAreaActivity.mMapView, checking it is a MapView,
 * and sets the field back to null on unbind.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.prilerio.xmlife.customer.android.R;

public class DeliveryAreaActivity$$ViewBinder<T extends com.prilerio.xmlife.customer.android.ui.address.DeliveryAreaActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.castView(finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'"), R.id.bmapView, "field 'mMapView'");
    target.mMapView = (MapView) view;
  }

  @Override public void unbind(T target) {
    target.mMapView = null;
  }
}
