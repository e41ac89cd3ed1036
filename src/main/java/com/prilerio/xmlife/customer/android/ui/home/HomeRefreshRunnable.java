/*
 * Runnable that, when run, calls gotoProfile on the held pager fragment.
 */
package com.prilerio.xmlife.customer.android.ui.home;

class HomeRefreshRunnable implements Runnable {

	HomeRefreshRunnable(final HomePagerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.gotoProfile();
	}

	/* internal */
	final HomePagerFragment fragment;
}
