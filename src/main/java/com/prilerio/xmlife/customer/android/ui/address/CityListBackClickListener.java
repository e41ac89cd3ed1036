/*
 * Closes CityListActivity when the back view is tapped, by calling its onBackPressed.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

class CityListBackClickListener implements View.OnClickListener {
	
	final CityListActivity activity;

	CityListBackClickListener(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}

}
