package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.generic.rx.ServerException;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.json.GeoLocationDto;

import java.util.List;

/**
 * Draws the city's delivery areas on the map and moves the map to the first one. Errors get the
 * presenter's own handling and leave the map as it is.
 */
class DeliveryAreaCallback extends ErrorAwarePresenter<List<GeoLocationDto>> {

    final DeliveryAreaActivity activity;

    DeliveryAreaCallback(DeliveryAreaActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<GeoLocationDto> locations) {
        if (locations == null) {
            return;
        }
        activity.drawPolygons(locations);
        activity.moveMapTo(activity.toLatLng(locations));
    }

    @Override
    public void onApiError(ApiException e) {
        super.onApiError(e);
    }

    @Override
    public void onServerError(ServerException e) {
        super.onServerError(e);
    }
}
