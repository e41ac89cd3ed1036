/*
 * Fills CityListActivity's adapter with the supported cities from a CodeNameDto[] request, or
 * shows a toast when the request fails.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorAwarePresenter;
import com.prilerio.xmlife.dto.json.CodeNameDto;

import java.util.Arrays;

class CityListLoadCallback extends ErrorAwarePresenter<CodeNameDto[]> {
	
	final CityListActivity activity;

	CityListLoadCallback(CityListActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}
	
	public void showCities(CodeNameDto[] cities) {
		// A null or empty array leaves the current list as it is, so an empty reply never clears
		// cities already on screen.
		if (cities != null && cities.length > 0) {
			activity.adapter.clear();
			activity.adapter.addItems(Arrays.asList(cities));
			activity.adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onApiError(ApiException error) {
		activity.showToastResId(R.string.place_tips_get_supported_cities_fail);
	}

	@Override
	public void onSuccess(CodeNameDto[] data) {
        showCities(data);
	}

}
