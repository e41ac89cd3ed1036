/*
 * Shows the progress of one order in a single fragment that fills the window. The deal id arrives
 * as the "deal_id" long extra built by makeOrderStateIntent. On first creation a new fragment is
 * added under the tag "OrderStateActivity". After recreation the restored fragment is found by
 * that tag and reused, so it is never added twice. Intents delivered to the running activity are
 * passed on so the fragment reloads the new deal.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;

public class OrderStateActivity extends BasicActivity {

	private OrderStatesFragment statesFragment;

	public static Intent makeOrderStateIntent(Context context, long dealId) {
		Intent intent = new Intent(context, OrderStateActivity.class);
		intent.putExtra("deal_id", dealId);
		return intent;
	}

	protected boolean isTitleBarHidden() {		
		return false;
	}

	@Override
	public void onBackPressed() {
		// Back finishes the activity directly without calling the default handling, so no fragment
		// back-stack entries are popped first.
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		FragmentManager fm = getSupportFragmentManager();
		if (savedInstanceState != null && fm.findFragmentByTag("OrderStateActivity")!=null) {
			// The fragment was restored from the saved state
			statesFragment = (OrderStatesFragment) fm.findFragmentByTag("OrderStateActivity");
			AppLogger.logInfo("OrderStateActivity", "onCreate  recover mode.");
		} else {
			// Otherwise, it's our first run
			statesFragment = new OrderStatesFragment();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(android.R.id.content, statesFragment, "OrderStateActivity");
			ft.commit();
		}
	}
	
	@Override 
	protected void onNewIntent(Intent intent) {
		// The reference is null after onDestroy, so an intent arriving then is ignored.
		if (statesFragment != null) {
			statesFragment.onNewIntent(intent);
		}
	}
	
	@Override
	protected void onDestroy() {
		statesFragment = null;
		super.onDestroy();
	}

}
