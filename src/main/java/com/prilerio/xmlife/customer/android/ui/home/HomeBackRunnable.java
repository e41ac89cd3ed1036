/*
 * Runnable that triggers back handling on the host fragment's activity; the fragment must be
 * attached when it runs, because getActivity() is dereferenced directly.
 */
package com.prilerio.xmlife.customer.android.ui.home;

class HomeBackRunnable implements Runnable {

	HomeBackRunnable(final BaseHomeFragment hostFragment) {
		this.hostFragment = hostFragment;
	}

	@Override
	public void run() {
		this.hostFragment.getActivity().onBackPressed();
	}

	/* internal */
	final BaseHomeFragment hostFragment;
}
