/*
 * Lets the user pick the residential district they live in, starting from one device location fix.
 * onCreate reads the current city, wires the views and registers with the location manager, and
 * the first fix is handed to LocationLogic. LocationLogic's answers arrive as messages in
 * handleStateMessage: a located city, and a list of nearby districts whose first entry is
 * preselected and enables the confirm button. Tapping a row changes the choice. Confirming saves
 * the city and district and opens the home screen, asking first only when a different district was
 * already saved.
 */
package com.prilerio.xmlife.customer.android.ui.place;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prilerio.xmlife.dto.area.City;
import com.prilerio.xmlife.dto.area.ResidentalDistrict;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.logic.location.LocationLogic;
import com.prilerio.xmlife.customer.android.ui.address.NearbyCommunityAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.BaseActivity;
import com.prilerio.xmlife.customer.android.utils.DialogUtils;
import com.prilerio.xmlife.customer.android.utils.LocationListener;
import com.prilerio.xmlife.customer.android.utils.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 所在区域选择页面
 * 包括定位获取的城市和附近小区，选择其中一个小区作为用户所在区域
 *
 */
@Deprecated
public class AddressChooseActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, LocationListener {

    private TextView cityNameView;

    private View searchLayout;
    private ListView communityListView;

    private NearbyCommunityAdapter communityAdapter;

    private Button sureButton;
    private ImageView closeButton;

    /**
     * District the confirm button acts on; every change goes through setSelectedDistrict, which
     * keeps the button's enabled state in step with it.
     */
    private ResidentalDistrict selectedDistrict;

    private LocationLogic locationLogic;

    /**
     * Longitude at index 0 and latitude at index 1, filled by onLocation; null until a fix
     * arrives.
     */
    private double[] location;
    /**
     * Starts as LocationLogic's current city and is replaced on CITY_LOCATED; it is the city saved
     * on confirm.
     */
    private City selectedCity;
    private ResidentalDistrict[] districts;

    private void showCity(City city) {
        if (city != null) {
            cityNameView.setText(city.getName());
        }
    }

    /**
     * Null disables the confirm button and anything else enables it, so the button is usable only
     * while a district is chosen.
     */
    private void setSelectedDistrict(ResidentalDistrict district) {
        selectedDistrict = district;
        if (district == null) {
            sureButton.setEnabled(false);
            sureButton.setClickable(false);
        } else {
            sureButton.setEnabled(true);
            sureButton.setClickable(true);
        }
    }

    private void updateLocation(double[] location) {
        locationLogic.updateLocation(location);
    }

    private void saveLocation(double[] location) {
        locationLogic.saveLocation(location);
    }

    /**
     * Copies in array order so element 0 stays first in the list; an empty array gives an empty
     * list.
     */
    private List<ResidentalDistrict> toList(ResidentalDistrict[] districts) {
        List<ResidentalDistrict> list = new ArrayList<ResidentalDistrict>();
        for (ResidentalDistrict district : districts) {
            list.add(district);
        }
        return list;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.place_choose_activity;
    }

    @Override
    public boolean setupTitleBar() {
        return false;
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);

        // Reacts to the state messages LocationLogic posts for the city lookup and the
        // nearby-district lookup.
        switch (msg.what) {
            // city located
            case LocationLogic.CITY_LOCATED:
                if (msg.obj instanceof City) {
                    selectedCity = (City) msg.obj;
                    // The city is shown first, and the fix is saved only when it holds exactly two
                    // coordinates.
                    showCity(selectedCity);
                    if (location != null && location.length == 2) {
                        saveLocation(location);
                    }
                } else {
                    showToastResId(R.string.return_data_not_normal);
                }
                break;
            // city location failed
            case LocationLogic.CITY_LOCATE_FAILED:
                // Falls back to the city the page already had, from initCity or an earlier
                // CITY_LOCATED.
                showToastResId(R.string.place_tips_location_city_fail);
                showCity(selectedCity);
                break;
            // nearby districts received
            case LocationLogic.DISTRICTS_LOADED:
                if (msg.obj instanceof ResidentalDistrict[]) {
                    districts = (ResidentalDistrict[]) msg.obj;
                    // Example: districts A, B and C replace the rows, and A is highlighted and
                    // becomes selectedDistrict. An empty array leaves the old rows in the adapter
                    // but disables confirm.
                    if (districts != null && districts.length > 0) {
                        List<ResidentalDistrict> list = toList(districts);
                        ResidentalDistrict selectedDis = list.get(0);
                        // Clearing first keeps a repeated load from appending the same districts
                        // twice.
                        communityAdapter.clear();
                        communityAdapter.addItems(list);
                        communityAdapter.setSelected(selectedDis);
                        setSelectedDistrict(selectedDis);
                    } else {
                        setSelectedDistrict(null);
                    }
                } else {
                    showToastResId(R.string.return_data_not_normal);
                }
                break;
            // nearby districts failed
            case LocationLogic.DISTRICTS_FAILED:
                showToastResId(R.string.place_tips_get_districts_nearby_fail);
                // A failed lookup clears the choice, so confirm stays disabled.
                setSelectedDistrict(null);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initLogics() {
        super.initLogics();
        locationLogic = (LocationLogic) getLogicByInterfaceClass(LocationLogic.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initCity runs before initViews and needs locationLogic from initLogics. registerLocation
        // runs last so that any location callback finds the views already set up.
        initCity();
        initViews();
        registerLocation();
    }

    private void initViews() {

        cityNameView = (TextView) findViewById(R.id.place_city_name);

        searchLayout = findViewById(R.id.place_community_serach_layout);
        searchLayout.setOnClickListener(this);

        communityListView = (ListView) findViewById(R.id.place_nearyby_community_list);
        communityListView.setOnItemClickListener(this);

        communityAdapter = new NearbyCommunityAdapter(this);
        communityListView.setAdapter(communityAdapter);

        sureButton = (Button) findViewById(R.id.place_sure_btn);
        sureButton.setOnClickListener(this);
        // Disabled until a district is chosen through setSelectedDistrict.
        sureButton.setClickable(false);
        sureButton.setEnabled(false);

        closeButton = (ImageView) findViewById(R.id.place_close_btn);
        closeButton.setOnClickListener(this);

    }

    private void initCity() {
        selectedCity = locationLogic.getCurrentCity();
    }

    private void registerLocation() {

        // The listener is added before startLocating so the first result is not missed.
        getComponent().locationManager().addListener(this);
        getComponent().locationManager().startLocating();
    }

    @Override
    public void onLocation(LocationManager.LocationInfo geoLocation) {
        // Unregisters on the first callback, so only one fix is used per visit; onDestroy removes
        // the listener again in case none arrived.
        getComponent().locationManager().removeListener(this);
        if (geoLocation != null) {
            location = new double[2];
            location[0] = geoLocation.getLongitude();
            location[1] = geoLocation.getLatitude();
            AppLogger.logDebug("AddressChooseNewActivity", "lng: " + location[0] + " lat: " + location[1]);
            updateLocation(location);
        } else {
            // Without a fix no district lookup starts, so the page shows the initial city and
            // confirm stays disabled.
            showCity(selectedCity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.place_close_btn:
                onBackPressed();
                break;
            case R.id.place_community_serach_layout:
                onCommunitySearchClick();
                break;
            case R.id.place_sure_btn:
                confirmSelection();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the item from the list's own adapter, which is communityAdapter, and mirrors it in
        // both the highlight and selectedDistrict.
        ResidentalDistrict selectedDis = (ResidentalDistrict) adapterView.getAdapter().getItem(i);
        communityAdapter.setSelected(selectedDis);
        setSelectedDistrict(selectedDis);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // slideOutToBottom is called after the base back handling.
        slideOutToBottom();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getComponent().locationManager().removeListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void onCommunitySearchClick() {
        // Starts community search by intent action with request code 0; onActivityResult here only
        // passes results on to the base class.
        startActivityForResult(new Intent("com.prilerio.xmlife.customer.android.COMMUNITYSEARCH"), 0);
    }

    /**
     * Saves the city before the district, starts home, and finish removes this page from the back
     * stack.
     */
    void saveAndGoHome() {

        locationLogic.saveCity(selectedCity);
        locationLogic.saveDistrict(selectedDistrict);

        startActivity(new Intent("com.prilerio.xmlife.customer.android.HOME"));
        finish();
    }

    private void checkAreaChange() {
        // The dialog appears only when the chosen district id differs from the saved one. The same
        // id saves and goes home directly, and the saved district must be non-null.
        if (!TextUtils.equals(selectedDistrict.getId(), locationLogic.getSavedDistrict().getId())) {
            DialogUtils.showConfirmDialog(this, getString(R.string.place_community_dialog_change_area), new ChangeAreaListener(this));
        } else {
            saveAndGoHome();
        }
    }

    /**
     * With no saved city or district there is nothing to compare, so the choice is saved at once.
     * With both saved, checkAreaChange compares ids: for example, saved "12" against chosen "12"
     * saves directly, while chosen "15" asks first.
     */
    private void confirmSelection() {

        if (locationLogic.getSavedCity() != null && locationLogic.getSavedDistrict() != null) {
            checkAreaChange();
        } else {
            saveAndGoHome();
        }
    }
}
