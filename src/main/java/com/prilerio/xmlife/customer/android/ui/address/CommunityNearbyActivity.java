/*
 * Locates the device once, asks LocationLogic for nearby residential districts, and lists them,
 * using the first district's name as the current position. The answer comes back as a
 * DISTRICTS_LOADED or DISTRICTS_FAILED state message. A district chosen from the list, or the
 * string returned by the community search screen, is handed back to the caller under
 * extra_return_community, and the screen then finishes. The screen can be opened without logging
 * in.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prilerio.xmlife.dto.area.ResidentalDistrict;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logic.location.LocationLogic;
import com.prilerio.xmlife.customer.android.ui.basic.BaseActivity;
import com.prilerio.xmlife.customer.android.utils.LocationListener;
import com.prilerio.xmlife.customer.android.utils.LocationManager;

import java.util.Arrays;

/**
 * the activity to show current location or community near by.
 * 
 *
 */
public class CommunityNearbyActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, LocationListener {

    private LocationLogic locationLogic;

    private RelativeLayout searchLayout;

    private TextView locationText;

    private ListView communityList;

    private NearbyCommunityAdapter nearbyAdapter;

    /**
     * Holds longitude at index 0 and latitude at index 1, and stays null until a fix arrives.
     */
    private double[] coordinates;

    @Override
    public int getContentLayoutId() {
        return R.layout.place_nearby_community_activity;
    }

    @Override
    public boolean setupTitleBar() {
        setLeftButton(R.drawable.btn_title_bar_back_selector, new NearbyBackListener(this));
        setTitleText(R.string.place_title_choose_community);
        setTextColor(getResources().getColor(R.color.font_color_white));
        return true;
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        startLocating();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the community search uses request code 0. Its return_address string is passed back
        // unchanged, and a cancelled search leaves this screen open.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 0:
                if (data != null) {
                    String resolvedCommunity = data.getStringExtra("return_address");
                    returnCommunity(resolvedCommunity);
                }
                break;

            default:
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.place_community_search:
            openCommunitySearch();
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
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so the position indexes the adapter directly. Each district is
        // serialized to JSON before it is returned.
        ResidentalDistrict district = (ResidentalDistrict) parent.getAdapter().getItem(position);
        returnCommunity(district.toJSONString());
    }

    @Override
    public void onLocation(LocationManager.LocationInfo locaiton) {
        // Unregistering first means that only the first fix triggers a nearby request.
        getComponent().locationManager().removeListener(this);
        if (locaiton != null) {
            // A null fix leaves coordinates as they were, which is null if no earlier fix arrived,
            // and the request is still sent with them.
            coordinates = new double[2];
            coordinates[0] = locaiton.getLongitude();
            coordinates[1] = locaiton.getLatitude();
        }

        requestNearby(coordinates);
    }

    @Override
    protected void handleStateMessage(Message msg) {
        super.handleStateMessage(msg);

        switch (msg.what) {

        // loading nearby districts failed
        case LocationLogic.DISTRICTS_FAILED:
            showToastResId(R.string.place_tips_get_districts_nearby_fail);
            break;
        // nearby districts loaded
        case LocationLogic.DISTRICTS_LOADED:
            // Any payload other than a ResidentalDistrict array is treated as no districts.
            if (msg.obj instanceof ResidentalDistrict[]) {
                showDistricts((ResidentalDistrict[]) msg.obj);
            } else {
                showToastResId(R.string.place_tips_get_districts_nearby_null);
            }
            break;

        default:
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the listener in case no fix arrived before the screen closed.
        getComponent().locationManager().removeListener(this);
    }

    private void initViews() {
        searchLayout = (RelativeLayout) findViewById(R.id.place_community_search);
        searchLayout.setOnClickListener(this);
        locationText = (TextView) findViewById(R.id.place_community_location);
        communityList = (ListView) findViewById(R.id.place_communitylist);
        communityList.setOnItemClickListener(this);
        nearbyAdapter = new NearbyCommunityAdapter(this);
        communityList.setAdapter(nearbyAdapter);
    }

    private void startLocating() {
        getComponent().locationManager().addListener(this);
        getComponent().locationManager().startLocating();
    }

    private void requestNearby(double[] coordinates) {
        locationLogic.requestNearbyDistricts(coordinates);
    }

    private void showDistricts(ResidentalDistrict[] districts) {
        // A null or empty array counts as no districts: the user sees a toast and a
        // failed-location label.
        if (districts == null || districts.length <= 0) {
            showNoDistricts();
            return;
        }

        // The first district is taken as the user's position, so a first entry named X fills the
        // your-position text with X. The list is then cleared and refilled, so old and new results
        // never mix.
        locationText.setText(getString(R.string.place_location_your_position, districts[0].getName()));
        nearbyAdapter.clear();
        nearbyAdapter.addItems(Arrays.asList(districts));
        nearbyAdapter.notifyDataSetChanged();
    }

    private void showNoDistricts() {
        showToastResId(R.string.place_tips_get_districts_nearby_null);
        locationText.setText(R.string.place_location_fail);
    }

    private void openCommunitySearch() {
        // The search screen is reached by its action string, and request code 0 links its result
        // to onActivityResult.
        Intent intent = new Intent("com.prilerio.xmlife.customer.android.COMMUNITYSEARCH");
        startActivityForResult(intent, 0);
    }

    private void returnCommunity(String resolvedCommunity) {
        Intent intent = new Intent();
        intent.putExtra("extra_return_community", resolvedCommunity);
        // The value is passed through as given, which may be null if the search screen returned no
        // return_address.
        setResult(RESULT_OK, intent);
        finish();
    }
}
