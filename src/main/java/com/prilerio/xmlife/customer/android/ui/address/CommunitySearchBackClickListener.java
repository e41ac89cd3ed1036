/*
 * Closes CommunitySearchActivity when the back view is tapped, through onBackPressed.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

class CommunitySearchBackClickListener implements View.OnClickListener {
	
	final CommunitySearchActivity activity;

	CommunitySearchBackClickListener(CommunitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onBackPressed();
	}

}
