/*
 * Lets the user pick a city from a list fetched through AddressService.listAddresses and returns
 * it to the caller. onCreate binds views, prepares the list and adapter, then starts the load,
 * which CityListLoadCallback handles. Tapping a row puts that row's CodeNameDto as JSON under
 * "return_city", sets RESULT_OK and goes back. The screen does not require login.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.api.AddressService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.dto.json.CodeNameDto;

/**
 * 城市列表
 *
 */
public class CityListActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.place_citylist)
    ListView mCityListView;
    InflatingAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Despite its name, this attaches the click handler and adapter to the list, so it must
        // run after bind and before loadCities.
        initTitleBar();
        loadCities();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.place_choose_city_activity;
    }

    @Override
    public boolean setupTitleBar() {
        setLeftButton(R.drawable.btn_title_bar_close_white_selector, new CityListBackClickListener(this));
        setTitleRes(R.string.place_title_choose_city);
        return true;
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    private void initTitleBar() {
        mCityListView.setOnItemClickListener(this);

        adapter = new InflatingAdapter(this, getHandler(), R.layout.place_choose_city_item);
        mCityListView.setAdapter(adapter);
    }

    private void loadCities() {
        subscribe(new AddressService().listAddresses(), new CityListLoadCallback(this, this));
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, CityListActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter's items must be CodeNameDto, otherwise this cast fails.
        CodeNameDto city = (CodeNameDto) adapterView.getAdapter().getItem(position);

        Intent resultData = new Intent();
        resultData.putExtra("return_city", city.toJsonString());
        // The result is set before onBackPressed so that the calling screen receives it in
        // onActivityResult.
        setResult(Activity.RESULT_OK, resultData);
        onBackPressed();
    }
}
