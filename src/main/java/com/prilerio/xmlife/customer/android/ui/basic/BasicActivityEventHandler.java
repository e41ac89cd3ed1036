/*
 * Bus handler that BasicActivity registers only while resumed, so just the foreground screen
 * reacts. An ErrorMessage opens the web screen built from its message with CLEAR_TOP, and a
 * LogoutEvent or a ForceLogoutEvent each shows a non-cancelable error dialog with its own text,
 * whose OK leads to the home screen.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import android.content.Intent;

import com.prilerio.session.VersionObsoletedEvent;
import com.prilerio.xmlife.customer.android.ForceLogoutEvent;
import com.prilerio.xmlife.customer.android.LogoutEvent;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.presenter.ErrorMessage;
import com.prilerio.xmlife.customer.android.ui.home.XMLifeWebActivity;
import com.squareup.otto.Subscribe;

class BasicActivityEventHandler {

	final BasicActivity activity;

	BasicActivityEventHandler(BasicActivity activity) {
		this.activity = activity;
	}

	@Subscribe
	public void onServerUpheld(ErrorMessage error) {
		activity.startActivity(XMLifeWebActivity.createWebIntent(activity, error.getMessage())
				.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}

	@Subscribe
	public void onVersionObsoleted(VersionObsoletedEvent event) {

	}

	@Subscribe
	public void onSessionExpired(LogoutEvent event) {
		activity.showErrorMessage(R.string.login_tips_kikout_alert_txt);
	}

	@Subscribe
	public void onUserBlocked(ForceLogoutEvent event) {
		activity.showErrorMessage(R.string.login_tips_user_block_alert_txt);
	}

}
