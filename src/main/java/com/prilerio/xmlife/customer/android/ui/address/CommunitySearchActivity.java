/*
 * Searches places in a chosen city with the Baidu map search SDK and returns or applies the one
 * the user picks. A handler message with what 1 carries the typed text: empty text clears the
 * suggestions, while other text requests suggestions for the current city. searchByName runs a
 * city POI search of 20 per page and hides the keyboard. The "from_type" extra decides what a
 * result tap does: 2 returns the address as JSON, and 1 switches the app's address through the
 * switch manager with a callback. The city title opens CityListActivity, and the city it returns
 * replaces currentCity for later searches.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.prilerio.service.KeyboardUtils;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.utils.analytics.AddressStats;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.json.CodeNameDto;

/**
 * 小区选择
 *
 */
public class CommunitySearchActivity extends TitleBarActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    @Bind(R.id.place_back_btn)
    ImageView mBackBtn;
    @Bind(R.id.place_text_title)
    TextView mCityTitleTV;
    @Bind(R.id.place_search_edit_view)
    EditText mSearchEditView;
    @Bind(R.id.place_search_btn)
    Button mSearchBtn;
    @Bind(R.id.place_communitylist)
    ListView mListView;
    @Bind(R.id.suggestions_listview)
    ListView mSuggestionsListView;
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;

    /**
     * Read from "from_type" with a default of 2, which means a tap returns the address to the
     * caller.
     */
    private int fromType;
    /**
     * Taken from the switch manager at creation and replaced when a city is chosen. While it is
     * null, both kinds of search do nothing.
     */
    CodeNameDto currentCity;
    CommunityItemAdapter communityAdapter;
    private PoiSearch poiSearch; // POI搜索
    private SuggestionSearch suggestionSearch;
    /**
     * Holds the keyword most recently passed to searchByName.
     */
    String keyword;
    InflatingAdapter suggestionAdapter;
    int pageCapacity = 20;
    boolean loadMore = true;
    boolean showSuggestions = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Reads the extras, currentCity and the search clients, all of which initViews and the
        // searches need, so it must run before initViews.
        initTitleBar();
        initViews();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.place_search_community_activity;
    }

    @Override
    public boolean setupTitleBar() {
        return false;
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    private void initTitleBar() {
        fromType = getIntent().getIntExtra("from_type", 2);
        currentCity = getServices().getAddressSwitchManager().currentCity();
        poiSearch = PoiSearch.newInstance();
        // poiListener and suggestionListener are field initializers, so they already exist when
        // onCreate reaches this point.
        poiSearch.setOnGetPoiSearchResultListener(poiListener);

        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(suggestionListener);
    }

    private void initViews() {
        mBackBtn.setOnClickListener(new CommunitySearchBackClickListener(this));
        if (currentCity != null) {
            mCityTitleTV.setText(currentCity.getName());
        }
        mCityTitleTV.setOnClickListener(this);

        mSearchEditView.setOnEditorActionListener(new CommunitySearchEditorActionListener(this));
        mSearchEditView.addTextChangedListener(new CommunitySearchTextWatcher(this));

        mSearchBtn.setOnClickListener(new CommunitySearchButtonClickListener(this));

        mListView.setOnItemClickListener(this);
        communityAdapter = new CommunityItemAdapter(this);
        mListView.setAdapter(communityAdapter);

        mSuggestionsListView.setOnTouchListener(new CommunitySearchTouchListener(this));
        suggestionAdapter = new InflatingAdapter(this, getHandler(), R.layout.poi_search_suggestions_item);
        mSuggestionsListView.setAdapter(suggestionAdapter);
        mSuggestionsListView.setOnItemClickListener(new CommunitySuggestionItemClickListener(this));
    }

    final void showAddressUnavailableDialog() {
        showConfirmDialog(getString(R.string.address_dialog_address_not_available), getString(R.string.address_dialog_choose_again),
                null, new CommunitySearchStateListener(this));
    }

    /**
     * Both listeners are built at construction with a reference to this activity.
     */
    private OnGetSuggestionResultListener suggestionListener = new CommunitySuggestionListener(this);

    private OnGetPoiSearchResultListener poiListener = new CommunityPoiSearchListener(this);

    /**
     * The null check covers destruction before onCreate has created the client.
     */
    private void destroyPoiSearch() {
        if (poiSearch != null) {
            poiSearch.destroy();
        }
    }

    private void destroySuggestionSearch() {
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
    }

    private void openCityList() {
        startActivityForResult(CityListActivity.newIntent(this), 1);
    }

    public static Intent newIntent(Context context, int fromType) {
        Intent intent = new Intent(context, CommunitySearchActivity.class);
        intent.putExtra("from_type", fromType);
        return intent;
    }

    /**
     * The POI name becomes the map district name. The POI address fills both the description and
     * the poi field, and the uid becomes the poi id. The city is set only when currentCity is
     * known.
     */
    Address createAddressFromPoi(PoiInfo address) {
        Address addr = new Address();
        addr.setMapDistrictName(address.name);
        addr.setAddrdesc(address.address);
        addr.setLat(address.location.latitude);
        addr.setLng(address.location.longitude);
        if (currentCity != null) {
            addr.setCity(currentCity);
        }
        addr.setPoi(address.address);
        addr.setPoiId(address.uid);

        return addr;
    }

    void returnAddress(Address addr) {

        // A null address does nothing. The chosen city is added only when it is known, and the
        // activity finishes directly.
        if (addr != null) {
            Intent resultData = new Intent();
            resultData.putExtra("return_address", addr.toJsonString());
            if (currentCity != null) {
                resultData.putExtra("return_choosed_city", currentCity.toJsonString());
            }
            setResult(Activity.RESULT_OK, resultData);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the city list keeps the old city.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    if (data != null) {
                        // 选择了一个城市以后再回来
                        currentCity = CodeNameDto.fromJson(data.getStringExtra("return_city"));
                        mCityTitleTV.setText(currentCity.getName());

                        AddressStats.switchCity(this, currentCity.getCode());
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.place_text_title:
                openCityList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyPoiSearch();
        destroySuggestionSearch();
        // Clears the switch callback so that CommunityAddressActionListener is no longer called
        // after destruction.
        getServices().getAddressSwitchManager().setCallback(null);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PoiInfo addr = (PoiInfo) adapterView.getAdapter().getItem(position);

        // Any fromType other than 1 or 2 makes the tap do nothing.
        if (fromType == 2) {
            returnAddress(createAddressFromPoi(addr));
        } else if (fromType == 1) {
            // Longitude comes first, the same order AddressManagerFragment.toLocation uses.
            double[] location = new double[]{addr.location.longitude, addr.location.latitude};
            getServices().getAddressSwitchManager().setCallback(new CommunityAddressActionListener(this, addr));
            getServices().getAddressSwitchManager().switchToWithCoords(this, 4, location);
        }
    }

    /**
     * true shows the result list and hides the suggestions; false does the opposite. In both cases
     * the empty view is hidden.
     */
    void toggleSuggestions(boolean show) {
        mSuggestionsListView.setVisibility(show ? View.GONE : View.VISIBLE);
        mListView.setVisibility(show ? View.VISIBLE : View.GONE);
        mEmptyView.setVisibility(View.GONE);
    }

    void searchByName(String keyword) {
        this.keyword = keyword;
        if (currentCity != null) {
            String cityName = currentCity.getName();
            AppLogger.logInfo("CommunitySearchActivity", "doSearchByNameFromBaidu cityName: " + cityName);
            // doSearchByNameFromBaidu
            PoiCitySearchOption searchOption = new PoiCitySearchOption();
            searchOption.city(cityName);
            searchOption.keyword(keyword);
            // This passes the literal 20 as the page size.
            searchOption.pageCapacity(20);
            poiSearch.searchInCity(searchOption);
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(mSearchEditView);
        }
    }

    private void requestSuggestions(String keyword) {
        if (currentCity != null) {
            String cityName = currentCity.getName();
            AppLogger.logInfo("CommunitySearchActivity", "doSuggestionSearch cityName: " + cityName);
            // doSuggestionSearch
            SuggestionSearchOption searchOption = new SuggestionSearchOption();
            searchOption.city(cityName);
            searchOption.keyword(keyword);
            suggestionSearch.requestSuggestion(searchOption);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Empty text switches back to the result list and clears the suggestion rows so that
            // none remain visible.
            case 1:
                String name = (String) msg.obj;
                if (TextUtils.isEmpty(name)) {
                    toggleSuggestions(true);
                    suggestionAdapter.clear();
                    suggestionAdapter.notifyDataSetChanged();
                } else {
                    // 去百度搜索一下
                    AppLogger.logInfo("CommunitySearchActivity", "suggestion search: " + name);
                    requestSuggestions(name);
                }
                break;
        }
        // Every message, including case 1, is also passed on to the superclass.
        return super.handleMessage(msg);
    }
}
