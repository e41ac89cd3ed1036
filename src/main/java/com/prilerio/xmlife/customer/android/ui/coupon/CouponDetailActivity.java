/*
 * Screen for a single coupon package. createIntent stores the package as a JSON string extra, and
 * CouponDetailFragment reads it back from this activity's intent. onCreate places that fragment
 * over the root content area. The screen needs no login and skips the base title bar.
 */
package com.prilerio.xmlife.customer.android.ui.coupon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.dto.coupon.CouponPackage;

public class CouponDetailActivity extends TitleBarActivity {

	public static String EXTRA_COUPON_VALUE = "coupon_value";

	public static Intent createIntent(Context context,
			CouponPackage couponPackage) {
		Intent intent = new Intent(context, CouponDetailActivity.class);
		// A null couponPackage throws here before any intent is returned.
		intent.putExtra(EXTRA_COUPON_VALUE, couponPackage.toJsonString());
		return intent;
	}

	private CouponDetailFragment fragment;

	@Override
	public int getContentLayoutId() {
		return R.layout.coupon_detail;
	}

	@Override
	protected boolean isLoginRequired() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FragmentManager fm = getSupportFragmentManager();
		fragment = new CouponDetailFragment();
		FragmentTransaction transaction = fm.beginTransaction();
		// Replacing android.R.id.content lets the fragment fill the whole content area rather than
		// a layout container.
		transaction.replace(android.R.id.content, fragment, "CouponDetailActivity");
		transaction.commit();
	}

	@Override
	protected void onDestroy() {
		fragment = null;
		super.onDestroy();
	}

	@Override
	public boolean setupTitleBar() {
		return false;
	}

}
