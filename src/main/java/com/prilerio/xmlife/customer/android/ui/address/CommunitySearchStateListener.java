/*
 * Implements DialogCallback for CommunitySearchActivity and keeps a reference to that activity.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class CommunitySearchStateListener implements DialogCallback {
	
	final CommunitySearchActivity activity;

	CommunitySearchStateListener(CommunitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		
	}

	@Override
	public void onCancel() {
		
	}

}
