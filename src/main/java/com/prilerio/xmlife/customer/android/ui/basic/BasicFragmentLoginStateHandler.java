/*
 * Turns bus posts into BasicFragment hooks: a TokenHolder post counts as login and an
 * AccountHolder post as logout, each calling the matching notify method between onCreate and
 * onDestroy.
 */
package com.prilerio.xmlife.customer.android.ui.basic;

import com.prilerio.xmlife.customer.android.AccountHolder;
import com.prilerio.xmlife.customer.android.TokenHolder;
import com.squareup.otto.Subscribe;

class BasicFragmentLoginStateHandler {

	final BasicFragment fragment;

	BasicFragmentLoginStateHandler(BasicFragment fragment) {
		this.fragment = fragment;
	}

	@Subscribe
	public void onLoggedIn(TokenHolder session) {
		fragment.notifyLoggedIn();
	}

	@Subscribe
	public void onLoggedOut(AccountHolder session) {
		fragment.notifyLoggedOut();
	}
}
