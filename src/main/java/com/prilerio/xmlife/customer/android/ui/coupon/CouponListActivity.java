/*
 * Coupon list screen built on HomeActivityBase. The static factories add optional "code_bar" and
 * "extra_title" string extras. onCreate resets the "new_coupon" preference flag, inflates the
 * layout, and hands its container, fragment id and two action bars to setup.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivityBase;
import com.prilerio.xmlife.customer.android.ui.home.view.ActionBar;

public class CouponListActivity extends HomeActivityBase {

	public static Intent createIntent(Context context) {
		return new Intent(context, CouponListActivity.class);
	}

	public static Intent createIntentWithCode(Context context, String codeBar) {
		Intent intent = new Intent(context, CouponListActivity.class);
		intent.putExtra("code_bar", codeBar);
		return intent;
	}

	public static Intent createIntentWithCodeAndTitle(Context context,
			String codeBar, String title) {
		Intent intent = new Intent(context, CouponListActivity.class);
		intent.putExtra("code_bar", codeBar);
		intent.putExtra("extra_title", title);
		return intent;
	}

	public static Intent createIntentWithTitle(Context context, String title) {
		Intent intent = new Intent(context, CouponListActivity.class);
		intent.putExtra("extra_title", title);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Writes false on every open. commit writes synchronously before the layout is inflated.
		getServices().getPreferences()
				.edit().putBoolean("new_coupon", false).commit();
		setContentView(R.layout.coupon_list);
		// Both casts fail if title_bar or fake_action_bar is not an ActionBar in the layout.
		setup(savedInstanceState, R.id.fragment_container,
				R.id.fragment_id, (ActionBar)findViewById(R.id.title_bar),
				(ActionBar)findViewById(R.id.fake_action_bar));
	}

	@Override
	protected boolean isLoginRequired() {
		// Reachable without login, like the coupon detail screen.
		return false;
	}
}
