/*
 * Lets the user pick a delivery address from a panel and hands it back to the caller as JSON under
 * return_address. The caller's extras supply the located city and district and say whether
 * locating was automatic. When it was not, the activity locates the device itself, passes the
 * coordinates to LocationLogic, and receives the city and district back through
 * handleStateMessage. A loader fills the list with saved addresses; it starts right away or once
 * LocationLogic reports LOCATION_UPDATED. While locked, back presses and outside taps only flash a
 * warning title until an address is chosen or added.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.LoaderManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.prilerio.xmlife.dto.area.City;
import com.prilerio.xmlife.dto.area.CityAndDistrict;
import com.prilerio.xmlife.dto.area.ResidentalDistrict;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.logic.location.LocationLogic;
import com.prilerio.xmlife.customer.android.logic.user.UserSession;
import com.prilerio.xmlife.customer.android.logic.address.UserAddress;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressConverter;
import com.prilerio.xmlife.customer.android.ui.basic.AppBaseActivity;
import com.prilerio.xmlife.customer.android.utils.LocationListener;
import com.prilerio.xmlife.customer.android.utils.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择配送地址界面
 *
 */
public class ChooseDeliveryAddressActivity extends AppBaseActivity implements View.OnClickListener, LocationListener {

	// data
	private boolean locked = false;
	/**
	 * Both come from intent extras. is_auto decides whether the device is located here and whether
	 * the do-not-prompt option can appear; is_location_success decides whether the given city and
	 * district are shown at all.
	 */
	private boolean autoLocate, locationSuccess;
	/**
	 * city and district are null when their extras are missing, and both are replaced whenever a
	 * CITY_AND_DISTRICT_LOADED message arrives.
	 */
	private City city;
	private ResidentalDistrict district;

	// views
	TextView titleView;
	private TextView doNotPromptText;
	private CheckBox doNotPromptCheck;
	private View locationLayout;
	private TextView locationContent;
	private ListView addressList;
	AddressListAdapter addressAdapter;
	private TextView addNewAddressView;

	// logics
	LocationLogic locationLogic;

	/**
	 * Stores the do-not-prompt choice in the session as soon as the box changes.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			UserSession.getInstance().setDoNotPrompt(isChecked);
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// the list has a header view, so resolve the item through the list itself
			UserAddress userAddress = (UserAddress) parent.getItemAtPosition(position);
			// The header row yields null here, and disabled addresses cannot be chosen, so both
			// kinds of tap are ignored.
			if (userAddress == null || userAddress.isDisabled()) {
				return;
			}

			// A pick from the list has no previous address to report, so null is passed as the
			// second argument.
			finishWithAddress(userAddress.getDeliveryAddress(), null);
		}
	};

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// A tap on the root view goes through onBackPressed, so it is blocked in the same way
		// while the screen is locked.
		case R.id.place_rootview:
			onBackPressed();
			break;
		case R.id.place_location_layout:
			// Both entry points open the same add-address screen with function_type 2 and request
			// code 1, which onActivityResult handles. Only this row also passes the located
			// district, as the place the new address starts from.
			Address located = new Address();
			// district is non-null here, because this row gets a click listener only after
			// showLocation has checked it.
			located.setMapDistrictName(district.getName());
			located.setLat(district.getLat());
			located.setLng(district.getLng());
			startActivityForResult(AddressAddActivity.newAddIntent(this, 2, located.toJsonString()), 1);
			break;
		case R.id.place_add_new_address:
			startActivityForResult(AddressAddActivity.newAddIntent(this, 2, null), 1);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.place_choose_delivery_address);

		// readIntentExtras reads locationLogic, so initLogics must already have assigned it.
		// updateViews writes to the views that initViews looks up, so initViews must run first.
		readIntentExtras();
		initViews();
		updateViews();
		requestLocation();
	}

	private void requestLocation() {
		// When LocationLogic needs a fresh location, the address list waits for its
		// LOCATION_UPDATED message. Otherwise the addresses are loaded right away.
		if (locationLogic.shouldRequestLocation()) {
			locationLogic.requestLocation();
		} else {
			startAddressLoader();
		}
	}

	@Override
	protected void initLogics() {
		super.initLogics();

		locationLogic = (LocationLogic) getLogicByInterfaceClass(LocationLogic.class);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
		case 1:
			// Only the add-address screen is started with request code 1. A result without data,
			// or without return_new_address, leaves this screen open; otherwise the new address is
			// returned at once.
			if (data != null) {
				UserAddress oldUserAddress = locationLogic.getCurrentAddress();
				String newAddressBase64 = data.getStringExtra("return_new_address");
				if (!TextUtils.isEmpty(newAddressBase64)) {
					finishWithAddress(Address.fromString(newAddressBase64), AddressConverter
							.toDeliveryAddress(oldUserAddress));
				}
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releases the address loader and removes this activity from the location listeners.
		stopAddressLoader();
		stopLocating();
	}

	@Override
	public void onBackPressed() {
		// While locked, back only shows the alert title. finishWithAddress clears the flag first,
		// so its own onBackPressed call can close the screen with the fade-out animation.
		if (!locked) {
			super.onBackPressed();
			overridePendingTransition(R.anim.vertical_static, R.anim.fade_out);
		} else {
			showAlertTitle();
		}
	}

	private void readIntentExtras() {
		String extraCity = getIntent().getStringExtra("city");
		// Missing or empty extras leave city and district null, which makes updateViews show the
		// network error row.
		if (!TextUtils.isEmpty(extraCity)) {
			city = City.createFrom(extraCity);
		}

		String extraDistrict = getIntent().getStringExtra("residental_district");
		if (!TextUtils.isEmpty(extraDistrict)) {
			district = ResidentalDistrict.createFrom(extraDistrict);
		}

		autoLocate = getIntent().getBooleanExtra("is_auto", false);
		locationSuccess = getIntent().getBooleanExtra("is_location_success", false);

		// A logged-in user who must pick a new address, or who has no current address yet, cannot
		// back out. Logged-out users are never locked.
		locked = isLoggedIn() && (locationLogic.needsNewAddress() || (locationLogic.getCurrentAddress() == null));
	}

	private void initViews() {
		View rootView = findViewById(R.id.place_rootview);
		rootView.setOnClickListener(this);
		// The panel is given this listener so that taps on it hit the default branch of onClick
		// instead of reaching the root view and closing the screen.
		View pannelView = findViewById(R.id.place_pannelview);
		pannelView.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.place_choose_title);
		doNotPromptCheck = (CheckBox) findViewById(R.id.place_do_not_prompt_check);
		doNotPromptCheck.setOnCheckedChangeListener(checkedChangeListener);
		doNotPromptText = (TextView) findViewById(R.id.place_do_not_prompt_tv);
		View headerView = LayoutInflater.from(this).inflate(R.layout.place_choose_delivery_address_header,
				null);
		locationLayout = headerView.findViewById(R.id.place_location_layout);
		locationContent = (TextView) headerView.findViewById(R.id.place_location_content);
		addressList = (ListView) findViewById(R.id.place_address_list);
		addressList.addHeaderView(headerView);
		addressList.setOnItemClickListener(itemClickListener);
		addressAdapter = new AddressListAdapter(this, true, 2, null);
		addressList.setAdapter(addressAdapter);
		addNewAddressView = (TextView) findViewById(R.id.place_add_new_address);
		addNewAddressView.setOnClickListener(this);
	}

	private void updateViews() {
		// The located city and district are shown only when the caller reports success and has
		// supplied both. Otherwise the header shows the network error and cannot be tapped.
		if (locationSuccess && city != null && district != null) {
			showLocation(city, district);
		} else {
			showNetworkError();
		}

		if (autoLocate) {
			// On the very first automatic prompt the do-not-prompt option stays hidden and the
			// first-prompt flag is cleared. From the next automatic prompt on, the option appears
			// unless the screen is locked.
			if(UserSession.getInstance().isFirstPrompt()){
				doNotPromptCheck.setVisibility(View.GONE);
				doNotPromptText.setVisibility(View.GONE);
				UserSession.getInstance().clearFirstPrompt();
			} else {
				doNotPromptCheck.setVisibility(locked ? View.GONE : View.VISIBLE);
				doNotPromptText.setVisibility(locked ? View.GONE : View.VISIBLE);
			}
			
		} else {
			// Without an automatic result, the option is hidden and the device is located here.
			// The header keeps the network error until the city and district arrive.
			doNotPromptCheck.setVisibility(View.GONE);
			doNotPromptText.setVisibility(View.GONE);
			startLocating();
		}

	}

	private void showLocation(City city, ResidentalDistrict district) {
		if (city == null || district == null) {
			return;
		}

		// The names are joined with no separator, so city A and district B show as AB. Only now
		// does the header become tappable.
		StringBuffer ds = new StringBuffer(city.getName()).append(district.getName());
		locationContent.setText(ds.toString());
		locationLayout.setOnClickListener(this);
	}

	private void showNetworkError() {
		locationContent.setText(R.string.place_network_error);
		// Removing the listener keeps a tap on the header from reaching the branch in onClick that
		// reads district.
		locationLayout.setOnClickListener(null);
	}

	@Override
	public void onLocation(LocationManager.LocationInfo geoLocation) {
		// The listener is removed before anything else, so only the first fix is used.
		stopLocating();
		if (geoLocation != null) {
			// Longitude goes at index 0 and latitude at index 1, the order in which
			// requestCityAndDistrict receives them.
			double[] lngAndLat = new double[2];
			lngAndLat[0] = geoLocation.getLongitude();
			lngAndLat[1] = geoLocation.getLatitude();
			AppLogger.logInfo("ChooseDeliveryAddressActivity", "lng: " + lngAndLat[0] + " lat: " + lngAndLat[1]);
			applyLocation(lngAndLat);
		} else {
			AppLogger.logInfo("ChooseDeliveryAddressActivity", "location failed");
			showNetworkError();
		}
	}

	private void startLocating() {
		getComponent().locationManager().addListener(this);
		getComponent().locationManager().startLocating();
	}

	private void stopLocating() {
		getComponent().locationManager().removeListener(this);
	}

	private void applyLocation(double[] lngAndLat) {
		locationLogic.requestCityAndDistrict(lngAndLat);
	}

	private void startAddressLoader() {
		// initLoader with id 1 reuses an existing loader instead of creating a second one, so a
		// later LOCATION_UPDATED message does not start another load while that loader exists.
		getSupportLoaderManager().initLoader(1, null, loaderCallbacks);
	}

	private void stopAddressLoader() {
		getSupportLoaderManager().destroyLoader(1);
	}

	private LoaderManager.LoaderCallbacks<List<UserAddress>> loaderCallbacks = new LoaderManager.LoaderCallbacks<List<UserAddress>>() {
		@Override
		public android.support.v4.content.Loader<List<UserAddress>> onCreateLoader(int id, Bundle args) {
			return new AddressListDataLoader(ChooseDeliveryAddressActivity.this);
		}

		@Override
		public void onLoadFinished(android.support.v4.content.Loader<List<UserAddress>> loader,
				List<UserAddress> data) {
			// With no saved addresses, the list falls back to the single current address from
			// LocationLogic. If there is none either, the adapter keeps whatever it showed before.
			if (data == null || data.size() == 0) {
				UserAddress userAddress = locationLogic.getCurrentAddress();
				if (userAddress != null) {
					List<UserAddress> userAddresses = new ArrayList<UserAddress>();
					userAddresses.add(userAddress);
					addressAdapter.setData(userAddresses);
					addressAdapter.notifyDataSetChanged();
				}

			} else {
				addressAdapter.setData(data);
				addressAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void onLoaderReset(android.support.v4.content.Loader<List<UserAddress>> loader) {

		}
	};

	private void showAlertTitle() {
		titleView.setText(R.string.place_choose_delivery_address_alert);
		titleView.setTextColor(getResources().getColor(R.color.font_color_alert));
		// The pending reset is cancelled before posting again, so each blocked back press restarts
		// the full five-second warning.
		titleView.removeCallbacks(alertRunnable);
		titleView.postDelayed(alertRunnable, 5000);
	}

	private Runnable alertRunnable = new Runnable() {
		@Override
		public void run() {
			titleView.setText(R.string.place_choose_delivery_address);
			titleView.setTextColor(getResources().getColor(R.color.font_color_title));
		}
	};

	private void finishWithAddress(Address deliveryAddress, Address oldAddress) {
		if (deliveryAddress != null) {
			// The lock is lifted before onBackPressed so the screen can close. A null address does
			// nothing and keeps the screen open.
			locked = false;
			Intent intent = new Intent();
			intent.putExtra("return_address", deliveryAddress.toJsonString());
			ChooseDeliveryAddressActivity.this.setResult(RESULT_OK, intent);
			onBackPressed();
		}

	}

	@Override
	protected void handleStateMessage(Message msg) {
		super.handleStateMessage(msg);

		// State messages are ignored unless mCurrentActivtiy is this activity.
		if (mCurrentActivtiy != this) {
			return;
		}

		switch (msg.what) {
		// locating failed
		case LocationLogic.LOCATE_FAILED:
			showNetworkError();
			break;
		// location resolved to a city and district
		case LocationLogic.CITY_AND_DISTRICT_LOADED:
			if (msg.obj instanceof CityAndDistrict) {
				CityAndDistrict cityDistrictPair = (CityAndDistrict) msg.obj;
				if (cityDistrictPair != null) {
					// Storing the new pair also changes what the location row passes to the
					// add-address screen.
					city = cityDistrictPair.getCity();
					district = cityDistrictPair.getDistrict();
					showLocation(city, district);
				}
			}
			break;
		// address info loaded
		case LocationLogic.LOCATION_UPDATED:
			startAddressLoader();
			break;
		default:
			break;
		}
	}
}
