/*
 * Turns bus posts into BasicActivity hooks: a TokenHolder post counts as login and an
 * AccountHolder post as logout, each calling the matching dispatch method for the activity's whole
 * create-to-destroy span.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import com.prilerio.xmlife.customer.android.AccountHolder;
import com.prilerio.xmlife.customer.android.TokenHolder;
import com.squareup.otto.Subscribe;

class BasicActivityLoginStateHandler {

	final BasicActivity activity;

	BasicActivityLoginStateHandler(BasicActivity activity) {
		this.activity = activity;
	}

	@Subscribe
	public void onLoggedIn(TokenHolder session) {
		activity.dispatchLoggedIn();
	}

	@Subscribe
	public void onLoggedOut(AccountHolder session) {
		activity.dispatchLoggedOut();
	}
}
