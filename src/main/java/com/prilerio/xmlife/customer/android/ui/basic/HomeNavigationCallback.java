/*
 * Callback for BasicActivity.showErrorMessage: confirm opens the home screen at its home page with
 * CLEAR_TOP, so activities above an existing home instance in the task are closed; cancel does
 * nothing.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import android.content.Intent;

import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeJumpType;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;

class HomeNavigationCallback implements DialogCallback {

	final BasicActivity activity;

	HomeNavigationCallback(BasicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirm() {
		activity.startActivity(HomeActivity.createHomeIntent(activity, HomeJumpType.TO_HOME_PAGE)
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	@Override
	public void onCancel() {

	}
}
