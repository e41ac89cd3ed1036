package com.prilerio.xmlife.customer.android.ui.address;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;

/**
 * This is the activity responsible for showing address manager fragment.
 */
public class AddressForOrderActivity extends TitleBarActivity {

	@Override
	public int getContentLayoutId() {
		return R.layout.address_for_order;
	}

	@Override
	public boolean setupTitleBar() {
		setTitleText(R.string.address_manager_for_select_title);
		setTextColor(getResources().getColor(R.color.font_color_white));
		setLeftButton(R.drawable.btn_title_bar_back_selector, new AddressBackListener(this));
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The address manager is shown when the activity is first created; on recreation it is restored.
		if (savedInstanceState == null) {
			showAddressFragment();
		}
	}

	/**
	 * A new AddressManagerFragment is added to the container each time this runs. It is only
	 * called from onCreate.
	 */
	private void showAddressFragment() {
		AddressManagerFragment fragment = new AddressManagerFragment();
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.add(R.id.adress_for_order_container, fragment);
		transaction.commit();
	}
	
}
