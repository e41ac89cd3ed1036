/*
 * Shows the cities the service supports and leads from one of them into community search. onCreate
 * reads the launching intent's action and optional city, wires the list, writes the located-city
 * text, then asks LocationLogic for the supported cities, which arrive in handleStateMessage and
 * fill the adapter. Tapping a different city, or the search box, starts community search with
 * request code 0. A successful result closes this page with RESULT_OK.
 */
package com.prilerio.xmlife.customer.android.ui.place;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilerio.xmlife.dto.area.City;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logic.location.LocationLogic;
import com.prilerio.xmlife.customer.android.ui.basic.BaseActivity;

import java.util.Arrays;

/**
 * 选择城市的页面
 */
@Deprecated
public class CityChooseActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private RelativeLayout searchLayout;
    private ListView cityListView;
    private TextView locationTextView;

    private View locationLayout;

    private CityListAdapter adapter;

    private LocationLogic locationLogic;

    /**
     * Parsed from the "location_city" extra; null when that extra is absent or empty.
     */
    private City currentCity;

    /**
     * Launching intent's action; it must be non-empty, and both list taps and the location text
     * react only to the CITYCHOOSE action.
     */
    private String action;

    /**
     * Built at field initialisation so it already exists when setupTitleBar uses it.
     */
    private View.OnClickListener backClickListener = new BackClickListener(this);

    @Override
    public int getContentLayoutId() {
        return R.layout.place_choose_city_activity;
    }

    @Override
    public boolean setupTitleBar() {
        setLeftButton(R.drawable.btn_title_bar_back_selector, backClickListener);
        setTitleText(R.string.place_title_choose_city);
        setTextColor(getResources().getColor(R.color.font_color_white));
        return true;
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);
        switch (msg.what) {
            // supported cities received
            case LocationLogic.CITIES_LOADED:
                // Any payload that is not a City array shows a generic error toast and leaves the
                // list unchanged.
                if (msg.obj instanceof City[]) {
                    City[] cities = (City[]) msg.obj;
                    updateCities(cities);
                } else {
                    showToastResId(R.string.return_data_not_normal);
                }
                break;
            // supported cities failed
            case LocationLogic.CITIES_FAILED:
                showToastResId(R.string.place_tips_get_supported_cities_fail);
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
        // readIntent must come first because updateLocationText and onItemClick dereference
        // action; a missing action stops the page here with an exception.
        readIntent();
        initViews();
        updateLocationText();
        initLocation();
    }

    private void openCommunitySearch(City city) {
        // Request code 0 is the one onActivityResult reacts to.
        startActivityForResult(new Intent("com.prilerio.xmlife.customer.android.COMMUNITYSEARCH"), 0);
    }

    private void onSameCitySelected() {

    }

    private void updateCities(City[] cities) {
        // Null leaves the current rows alone; otherwise the rows are replaced in array order.
        if (cities != null) {
            adapter.clear();
            adapter.addItems(Arrays.asList(cities));
            adapter.notifyDataSetChanged();
        }
    }

    private void initLocation() {
        locationLogic.requestSupportedCities();
    }

    private void readIntent() {
        action = getIntent().getAction();
        if (TextUtils.isEmpty(action)) {
            throw new RuntimeException("action can not be null");
        }
        String cityStr = getIntent().getStringExtra("location_city");
        if (!TextUtils.isEmpty(cityStr)) {
            currentCity = City.createFrom(cityStr);
        }
    }

    private void initViews() {
        searchLayout = (RelativeLayout) findViewById(R.id.place_city_search);
        searchLayout.setOnClickListener(this);

        locationLayout = findViewById(R.id.place_city_location_layout);

        locationTextView = (TextView) findViewById(R.id.place_city_location);

        cityListView = (ListView) findViewById(R.id.place_citylist);
        cityListView.setOnItemClickListener(this);

        adapter = new CityListAdapter(this);
        cityListView.setAdapter(adapter);
    }

    private void updateLocationText() {
        // For any other action the location text keeps its laid-out content.
        if (action.equals("com.prilerio.xmlife.customer.android.CITYCHOOSE")) {
            if (currentCity != null) {
                locationTextView.setText(getString(R.string.place_location_your_position, currentCity.getName()));
            } else {
                locationTextView.setText(R.string.place_location_fail);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request code 0 closes the page; a cancelled search leaves the user on
        // the city list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Passes success back to whatever started this page before finishing.
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The search box opens the community search for the page's city, as a row of another city does.
        if (v.getId() == R.id.place_city_search) {
            openCommunitySearch(currentCity);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        City city = (City) adapterView.getAdapter().getItem(i);
        if (action.equals("com.prilerio.xmlife.customer.android.CITYCHOOSE")) {
            // TextUtils.equals compares ids null-safely. Example: with current id "3", tapping "3"
            // goes to onSameCitySelected, which does nothing, while tapping "5" opens search.
            if (currentCity != null && TextUtils.equals(currentCity.getId(), city.getId())) {
                onSameCitySelected();
            } else {
                openCommunitySearch(city);
            }
        }
    }


}
