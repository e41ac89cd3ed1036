/*
 * A top-pinned panel where the user picks a delivery address: a logged-in user with stored
 * addresses gets an address loader, and anyone else gets the current address plus nearby places
 * from the location manager. onCreate runs initData, initViews and loadData in order, sharing the
 * coordinate pair, the current address id and the adapter. With no location the list hides and a
 * retry layout shows; tapping it starts locating, and onLocation reverse-geocodes the fix. A
 * picked address goes through the address switch manager with an AddressSelectListener, and
 * returnAddress sets the result and closes the panel.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.prilerio.xmlife.api.AddressService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.database.cache.AddressManager;
import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressPickerCallback;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;
import com.prilerio.xmlife.customer.android.utils.LocationListener;
import com.prilerio.xmlife.customer.android.utils.LocationManager;
import com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo;
import com.prilerio.xmlife.customer.android.utils.analytics.AddressStats;
import com.prilerio.xmlife.dto.address.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * 复合的选择 收货地址。
 */
public class ComplexChooseAddressActivity extends BasicActivity implements  View.OnClickListener,   LocationListener {
    
	private static final String TAG = "ComplexChooseAddressActivity";
	
	
	@Bind(R.id.address_location_fail_layout)
	View mReLocationLayout;
	
	@Bind(R.id.address_address_list)
	ListView mListView;
	
	@Bind(R.id.address_add_new_address)
	View mAddNewTV;
	
	@Bind(R.id.address_search_other_address)
	View mSearchOtherTV;

	LocationManager locationManager;
	
	/**
	 * Coordinates in {longitude, latitude} order, as toCoordinates builds them; null when the
	 * location manager had no location at start.
	 */
	private double[] location;

	/**
	 * While false, back is ignored and, on API 11 and later, outside touches do not finish the
	 * panel; returnAddress sets it true before closing.
	 */
	private boolean backPressEnabled = false;
	
	/**
	 * Stays null unless the user is logged in, has stored addresses and the switch manager has a
	 * current address.
	 */
	private String currentAddressId;
	
	private AddressManager addressStore;
	
	/**GeoCoder */
	private GeoCoder geoCoder = null;

	AddressListAdapter adapter;

	private AdapterView.OnItemClickListener itemClickListener = new ComplexAddressItemClickListener(this);

	private android.support.v4.app.LoaderManager.LoaderCallbacks<List<AddressEntity>>  addressLoaderCallbacks = new AddressLoaderCallbacks(this);

	/**
	 * Runs after initData, because the adapter needs the currentAddressId set there. The window is
	 * pinned to the top, just below the title bar.
	 */
	private void initViews() {
		findViewById(R.id.address_pannelview).setOnClickListener(this);
		mListView.setOnItemClickListener(itemClickListener);
		
		adapter = new AddressListAdapter(this, true, 2, currentAddressId);
		
		mAddNewTV.setOnClickListener(this);
		// Add-new is shown only to logged-in users and the search entry only to guests, so exactly
		// one of the two is visible.
		mAddNewTV.setVisibility(isLoggedIn() ? View.VISIBLE : View.GONE);
		
		mSearchOtherTV.setOnClickListener(this);
		mSearchOtherTV.setVisibility(isLoggedIn() ? View.GONE : View.VISIBLE);
		
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.TOP;
		lp.y = getResources().getDimensionPixelSize(R.dimen.title_bar_height);
		getWindow().setAttributes(lp);
	}
	
	private void loadNearbyPlaces() {
		// A missing or malformed pair shows the retry layout and sends no query.
		if (location == null || location.length != 2) {
			setListVisible(false);
		} else {
			// The server lookup for the nearest address goes out, while the list is filled at once
			// from the location manager's cached points of interest.
			queryNearbyPlaces(location);
			loadNearbyAddresses();
		}
	}
	
	private void loadNearbyAddresses() {
		List<PoiInfo> poiList = locationManager.getPoiList();
		List<AddressEntity> addresses = buildAddressList(poiList);
		// 显示前需要选中选中地址。
		adapter.setSelectedAddress(getServices().getAddressSwitchManager().currentAddress());
		
		showAddresses(addresses);		
	}
	
	private void startLocating() {
		// Registers before starting so the fix reaches onLocation, which unregisters right away.
		locationManager.addListener(this);
		locationManager.startLocating();
	}
	
	private void stopLocating() {
		locationManager.removeListener(this);
	}
	
	private void startAddressLoader() {
		// start the address loader
		getSupportLoaderManager().initLoader(1, null, addressLoaderCallbacks);
	}
	
	private void stopAddressLoader() {
		// Uses the same loader id 1 as startAddressLoader.
		getSupportLoaderManager().destroyLoader(1);
	}
	
	/**
	 * @param hasSetContentView 会影响到返回键的响应
	 */
    public static Intent createIntent(Context context, boolean hasSetContentView) {
        // Stored as lock_panel; initData reads it and, when true, disables back and outside touch
        // until returnAddress unlocks them.
        Intent it = new Intent(context, ComplexChooseAddressActivity.class);
        it.putExtra("lock_panel", hasSetContentView);
        return it;
    }
    
    /**
     * Puts the current address first, then scans only the first six points of interest, skipping
     * any whose name equals that address's district name. For example, a current address named A
     * and points A, B, C, D, E, F, G give A then B to F, six entries; G is never looked at. The
     * description text is stored in the postal-code field.
     */
    List<AddressEntity> buildAddressList(List<PoiInfo> poiList) {
    	List<AddressEntity> result = new ArrayList<AddressEntity>();
    	
    	Address address = getServices().getAddressSwitchManager().currentAddress();
    	if (address != null) {
    		AddressEntity addressEntity = new AddressEntity();
    		addressEntity.setName(address.getMapDistrictName());
    		addressEntity.setPostalCode(address.getAddrdesc());
    		addressEntity.setLatitude(address.getLat());
    		addressEntity.setLongitude(address.getLng());
    		result.add(addressEntity);
    	}
    	
    	if (poiList != null && !poiList.isEmpty()) {
    		int size = poiList.size();
    		for (int i = 0; i < size && i < 6; i++) {
    			PoiInfo poi = poiList.get(i);
    			AppLogger.logInfo(TAG, "PoiInfo  name "+ poi.name + " address " + poi.address + " type " + poi.type + " lng " + poi.location.longitude + " lat " + poi.location.latitude);
    			// With no current address every scanned point is kept.
    			if ((address == null) || (address != null && !TextUtils.equals(address.getMapDistrictName(), poi.name))) {
    				AddressEntity addressEntity = new AddressEntity();
    	    		addressEntity.setName(poi.name);
    	    		addressEntity.setPostalCode(poi.address);
    	    		addressEntity.setLatitude(poi.location.latitude);
    	    		addressEntity.setLongitude(poi.location.longitude);
    	    		result.add(addressEntity);
    			}
    		}
    	}	
    	return result;
    }

    void selectAddress(Address address) {
        // The callback is set before the switch starts so it is in place for the result; onDestroy
        // clears it.
        getServices().getAddressSwitchManager().setCallback(new AddressSelectListener(this, address));
		getServices().getAddressSwitchManager().switchToWithCoords(this, 3, addressToCoordinates(address));
    }

    void returnAddress(Address address, boolean check) {
    	// Back must be unlocked first, or the onBackPressed call below would be ignored on a
    	// locked panel and the screen would stay open with its result set.
    	setFinishOnOutsideTouch(true);

        if (check) {
        	// Only an address that passed the check is recorded as used.
        	getServices().getAddressSwitchManager().recordAddressUse(address);
        }
        Intent intent = new Intent();
        intent.putExtra("return_address", address.toJsonString());
        intent.putExtra("return_is_address_legal", check);
        setResult(RESULT_OK, intent);
    	onBackPressed();
    }

    /**
     * 先反地址解析到  真实的地址。
     * @param location[0] longitude
     * @param location[1] latitude
     */
    private void reverseGeocode(double[] location) {
		// The array is {lng, lat}, so index 1 is latitude and goes first into LatLng.
		AppLogger.logInfo(TAG, "lat: " + location[1] + " lng: " + location[0]);
    	
		ReverseGeoCodeOption option = new ReverseGeoCodeOption();
		option.location(new LatLng(location[1], location[0]));

    	if (geoCoder != null) {
    		geoCoder.destroy();
    	}
    	geoCoder = GeoCoder.newInstance();
    	
    	geoCoder.reverseGeoCode(option);
    	geoCoder.setOnGetGeoCodeResultListener(new ReverseGeocodeListener (this));
    }
    

	void showAddresses(List<AddressEntity> addresses){
		// Both branches clear and reattach the adapter; a null or empty list hides the list and
		// shows the retry layout.
		if (addresses == null || addresses.isEmpty()) {
			adapter.clear();
			mListView.setAdapter(adapter);
			setListVisible(false);
		} else {
			adapter.clear();
			adapter.addItems(addresses);
			mListView.setAdapter(adapter);
			setListVisible(true);
		}
	}

	private void queryNearbyPlaces(double[] location) {
		// the nearest city's query takes {lat, lng}
		subscribe(new AddressService().findNearestAddress(new double[]{location[1], location[0]}), new SaveAddressCallback(this, this));
	}
	

    private double[] toCoordinates(LocationInfo location) {
        // Longitude first, the order reverseGeocode and queryNearbyPlaces index into.
        return location == null ? null : new double[]{location.getLongitude(), location.getLatitude()};
    }

    private double[] addressToCoordinates(Address address) {
        return new double[]{address.getLng(), address.getLat()};
    }
   
	private void setFinishOnOutsideTouch(boolean can) {
    	backPressEnabled = can;
        // setFinishOnTouchOutside exists only from API 11, so older devices rely on the flag
        // alone.
        if (Build.VERSION.SDK_INT > 10) {
        	setFinishOnTouchOutside(can);
        }
    }

    private void setListVisible(boolean visible) {
    	mListView.setVisibility(visible ? View.VISIBLE : View.GONE);
    	mReLocationLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    	
    	// Makes the retry layout clickable, routing taps to the relocate case in onClick.
    	mReLocationLayout.setOnClickListener(this);
    }
	
    
	private void loadData() {
		// A guest, or a user with no stored addresses, falls back to nearby places.
		if (isLoggedIn() && !addressStore.isEmpty()) {
			startAddressLoader();
		} else {
			loadNearbyPlaces();
		}
	}

	/**
	 * Must run before initViews, which builds the adapter from currentAddressId. A missing
	 * lock_panel extra leaves back and outside touch enabled.
	 */
	private void initData() {
		location = toCoordinates(locationManager.getLocation());
		setFinishOnOutsideTouch(!getIntent().getBooleanExtra("lock_panel", false));

		// addressStore is assigned only here; loadData reads it only after isLoggedIn is true.
		if(isLoggedIn()){
			addressStore = getServices().getAddressManager();
			if (!addressStore.isEmpty()) {
				Address selected = getServices().getAddressSwitchManager().currentAddress();
				if (selected != null){
					currentAddressId = selected.getAddressId();
				}
			}			
		}
	}
    
    @Override
    public void onLocation(LocationInfo locationinfo) {
    	// Stops listening at once so later updates do not trigger more geocoding;
    	// releaseLoadingHelper ends the loading the retry tap showed.
    	stopLocating();
    	releaseLoadingHelper();
    	if (locationinfo != null) {
    		double[] location = toCoordinates(locationinfo);
    		AppLogger.logInfo(TAG, "lng: " + location[0] + " lat: " + location[1]);
            reverseGeocode(location);
    	} else {
    		// A failed fix shows the retry layout again.
    		AppLogger.logInfo(TAG, "location failed");
    		setListVisible(false);
    	}
    }
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 comes from the add-address screen and 2 from the community search, both
		// started in onClick; each passes the returned JSON address to selectAddress and ignores
		// an empty string.
		switch (requestCode) {
		case 1:
			if (data != null) {
				String newAddressStr = data.getStringExtra("return_new_address");
				if (!TextUtils.isEmpty(newAddressStr)) {
					selectAddress(Address.fromString(newAddressStr));
				}
			}
			break;
			 
		case 2:
			if (data != null) {
				String addrStr = data.getStringExtra("return_address");
				if (!TextUtils.isEmpty(addrStr)) {
					selectAddress(Address.fromString(addrStr));
				}
			}
			break;
		default:
			break;
		}
	}

    @Override
    public void onBackPressed() {
    	if(backPressEnabled){
    		super.onBackPressed();
    	}
    }

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.address_location_fail_layout:
			// The loading shown here is released in onLocation.
			showLoadingResIdWithFlag(R.string.dialog_loading, true);
			startLocating();
			break;
		case R.id.address_add_new_address:
			 AddressStats.addAddress(this, "首页");
			 startActivityForResult(AddressAddActivity.newAddIntent(this, 2, null),
		                  1);
			break;
		case R.id.address_search_other_address:
			AddressStats.searchAddress(this, "首页");
			startActivityForResult(CommunitySearchActivity.newIntent(this, 2), 
					2);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_choose_address_main);
		ButterKnife.bind(this);
		locationManager = getComponent().locationManager();
		// The order matters: initData fills state, initViews builds views, and loadData
		// loads data.
		initData();
		initViews();
		loadData();
	}
	
	 @Override
	protected void onDestroy() {
		super.onDestroy();
		// Tears down the loader, location listener and geocoder, then clears the switch manager
		// callback that selectAddress set.
		stopAddressLoader();
		stopLocating();
		if (geoCoder != null) {
			geoCoder.destroy();
			geoCoder = null;
		}
		
		getServices().getAddressSwitchManager().setCallback((AddressPickerCallback)null);	 
	}
	
	@Override
	protected boolean isLoginRequired() {
		// Guests may open this panel; isLoggedIn then picks between the add-new and search
		// entries.
		return false;
	}
}
