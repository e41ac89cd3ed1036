/*
 * Shows the user's saved addresses in a list fed by loader 0 and lets the user add, edit, delete
 * or pick one. The "function_type" intent extra, 1 when absent, sets the mode: 2 changes the
 * title, 1 enables a delete context menu, and the value also reaches the adapter and the add
 * screen. Picking goes through the address switch manager: a callback is installed, then the
 * coordinates are sent. returnAddress records the use and hands the address back as JSON under
 * "return_address". Deleting first asks the remote API for an item count, running the store step
 * on an io thread and the callback on the main thread.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.api.RemoteApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.ui.address.switcher.AddressPickerCallback;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.utils.analytics.AddressStats;
import com.prilerio.xmlife.dto.address.Address;

import java.util.List;

/**
 * 地址管理
 *
 */
public class AddressManagerFragment extends BaseTitleFragment implements LoaderManager.LoaderCallbacks<List<AddressEntity>> {

    /**
     * These three fields are filled by ButterKnife.bind in onContentViewCreated and are null
     * before that.
     */
    @Bind(R.id.address_manager_list)
    ListView mAddressListView;
    @Bind(R.id.address_manager_listview_layout)
    LinearLayout mAddressListLayout;

    @Bind(R.id.empty_view)
    EmptyView mEmptyView;
    /**
     * Created in setupViews, so onLoadFinished and onContextItemSelected both depend on setupViews
     * having run first.
     */
    private AddressListAdapter adapter;
    /**
     * Holds the list position minus the header count. It is set in onCreateContextMenu and read in
     * onContextItemSelected, so it refers to the most recently opened menu.
     */
    private int selectedPosition;
    int functionType;
    /**
     * Built during construction with a reference to this fragment and attached to the list in
     * setupViews.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AddressItemClickListener(this);

    /**
     * Reads the extra directly because functionType is only filled in onContentViewCreated.
     */
    @Override
    public boolean initTitleBar() {

        // Any value other than 2, including a missing extra (default 1), gets the plain management
        // title.
        if (getActivity().getIntent().getIntExtra("function_type", 1) == 2) {
            setTitleRes(R.string.address_manager_for_select_title);
        } else {
            setTitleRes(R.string.address_manager_title);
        }
        setLeftButton(R.drawable.btn_title_bar_back_selector, new BackClickListener(this));
        setRightFirstButton(R.drawable.btn_title_bar_add_selector, new AddClickListener(this));

        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.address_manager_main;
    }

    @Override
    protected void onContentViewCreated(View contentView) {
        // Binding has to come first because setupViews and registerListContextMenu both use the
        // bound views.
        ButterKnife.bind(this, contentView);
        //首先读取参数
        readFunctionType();
        // setupViews must run before startLoading, because onLoadFinished writes into the adapter
        // created there.
        setupViews();

        registerListContextMenu();
        //开始加载页面数据
        startLoading();
    }

    /**
     * Shows a confirm dialog saying the address is not available and asking the user to choose
     * again. AddressEmptyCallback handles the answer.
     */
    final void showContentView() {
        showConfirmDialog(getString(R.string.address_dialog_address_not_available), getString(R.string.address_dialog_choose_again),
                null, new AddressEmptyCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 comes from openAddAddress and request 2 from editAddress. resultCode is not
        // consulted, so returning from the edit screen reloads the list whatever the outcome.
        switch (requestCode) {
            case 1:
                // 添加完地址之后回来
                if (data != null) {
                    // This local shadows the field. A returned value of 1 only reloads the list;
                    // any other value, for example 2, takes the new address string and chooses it
                    // directly.
                    int functionType = data.getIntExtra("return_function_type", 1);
                    if (functionType == 1) {
                        restartLoader();
                    } else {
                        String addrString = data.getStringExtra("return_new_address");
                        // A missing or empty address string skips the choice, leaving the list as
                        // it was.
                        if (!TextUtils.isEmpty(addrString)) {
                            chooseAddress(Address.fromString(addrString));
                        }
                    }
                }
                break;
            case 2:
                // 编辑完地址后回来
                restartLoader();
                break;
        }
    }

    private void readFunctionType() {
        functionType = getActivity().getIntent().getIntExtra("function_type", 1);
    }

    private void setupViews() {
        //设置提示
        mEmptyView.reset();
        mEmptyView.setPromptImageRes(R.drawable.img_address)
                .setPromptTextRes(R.string.address_tips_get_list_empty)
                .setPositiveTextRes(R.string.address_add_null_btn_txt)
                .setListener(new RetryCallback(this)).refresh();

        mAddressListView.setOnItemClickListener(itemClickListener);

        // The adapter receives the current address id, or null when there is no current address.
        Address currentAddr = getServices().getAddressSwitchManager().currentAddress();

        String addressName = null;
        if (currentAddr != null) {
            addressName = currentAddr.getAddressId();
        }
        adapter = new AddressListAdapter(getActivity(), false, functionType, addressName);
        mAddressListView.setAdapter(adapter);
    }

    private void registerListContextMenu() {
        // Only mode 1 gets the long-press delete menu.
        if (functionType == 1) {
            registerForContextMenu(mAddressListView);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // This relies on onCreateContextMenu having stored selectedPosition. The entity's name is
        // compared with the current address id, and deleting the address in use is refused with a
        // toast.
        AddressEntity addrEntity = (AddressEntity) adapter.getItem(selectedPosition);
        if (isDifferentFromCurrent(addrEntity.getName())) {
            deleteAddress(addrEntity.getName());
        } else {
            showActivityToastResId(R.string.address_tips_not_delete_use_address);
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        // Header rows shift the adapter index. For example, with one header, list position 3 maps
        // to adapter item 2.
        int position = info.position - mAddressListView.getHeaderViewsCount();
        this.selectedPosition = position;

        // The check uses the raw list position, taken before the header offset is subtracted.
        if (info.position >= 0) {
            menu.add(0, 0, 0, R.string.address_menu_delete_txt);
        }
    }

    private void startLoading() {
        initLoader();
    }

    private void initLoader() {
        getLoaderManager().initLoader(0, null, this);
    }

    /**
     * When loader 0 exists, onContentChanged makes it reload its content. Otherwise the loader is
     * created, which also starts the first load.
     */
    final void restartLoader() {
        if (getLoaderManager().getLoader(0) != null) {
            getLoaderManager().getLoader(0).onContentChanged();
        } else {
            initLoader();
        }
    }

    /**
     * Logs an analytics event with a fixed source label, then opens the add screen in the current
     * mode. Its result comes back as request 1.
     */
    final void openAddAddress() {
        AddressStats.addAddress(getActivity(), "\u5730\u5740\u7ba1\u7406");
        Intent intent = AddressAddActivity.newAddIntent(getActivity(), functionType, null);
        startActivityForResult(intent, 1);
    }

    /**
     * The edit screen gets the entity's stored JSON, and its result comes back as request 2.
     */
    void editAddress(AddressEntity addressEntity) {
        Intent intent = AddressAddActivity.newEditIntent(getActivity(), addressEntity.getJsonData());
        startActivityForResult(intent, 2);
    }

    /**
     * Longitude comes first. For example, lat 31.2 and lng 121.5 become {121.5, 31.2}.
     */
    private double[] toLocation(Address address) {
        return new double[]{address.getLng(), address.getLat()};
    }

    /**
     * The callback is set before the switch starts, so it is already in place when the switch
     * manager reports back.
     */
    void chooseAddress(Address address) {
        getServices().getAddressSwitchManager().setCallback(new AddressActionCallback(this, address));
        getServices().getAddressSwitchManager().switchToWithCoords(getActivity(), 4, toLocation(address));
    }

    /**
     * A null address does nothing. The result is set before onBackPressed so that the caller
     * receives it when this screen closes.
     */
    void returnAddress(Address address) {
        if (address != null) {
            // 需要赋值给 AddressManager
            getServices().getAddressSwitchManager().recordAddressUse(address);
            Intent resultData = new Intent();
            resultData.putExtra("return_address", address.toJsonString());
            getActivity().setResult(Activity.RESULT_OK, resultData);
            getActivity().onBackPressed();
        }
    }

    /**
     * Returns true when there is no current address or when the ids differ. TextUtils.equals
     * treats two nulls as equal.
     */
    private boolean isDifferentFromCurrent(String addressName) {
        boolean isDefferent = true;
        Address address = getServices().getAddressSwitchManager().currentAddress();
        if ((address != null) && TextUtils.equals(addressName, address.getAddressId())) {
            isDefferent = false;
        }
        return isDefferent;
    }

    /**
     * The item count request is followed by AddressStoreSubscriber on an io thread. The stream
     * then switches to the main thread before AddressDeleteCallback receives it through subscribe.
     */
    private void deleteAddress(final String addressName) {
        subscribe(new RemoteApi().getItemCount(addressName).observeOn(rx.schedulers.Schedulers.io()).doOnNext(new AddressStoreSubscriber(this, addressName)).observeOn(rx.android.schedulers.AndroidSchedulers
                .mainThread()), new AddressDeleteCallback(this, getActivity()));
    }

    @Override
    public Loader<List<AddressEntity>> onCreateLoader(int id, Bundle args) {
        return new AddressListLoader2(this, getActivity());
    }

    @Override
    public void onLoaderReset(Loader<List<AddressEntity>> loader) {
        loader.reset();
    }

    @Override
    public void onLoadFinished(Loader<List<AddressEntity>> loader, List<AddressEntity> data) {
        // Clearing first means that a null or empty result leaves no old rows behind while the
        // empty view is shown.
        adapter.clear();

        if (data != null && data.size() != 0) {
            mAddressListLayout.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            adapter.addItems(data);
            adapter.notifyDataSetChanged();

        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mAddressListLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the callback stops a switch that finishes after destruction from reaching this
        // fragment.
        getServices().getAddressSwitchManager().setCallback((AddressPickerCallback) null);
    }

}
