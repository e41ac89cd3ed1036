/*
 * Adds a new address or edits an existing one, depending on which intent factory started the
 * screen. onCreate binds the views, reads the extras into fields, sets the title and remark view,
 * then fills the inputs. Map data (district name, POI fields, coordinates) enters only through
 * fillFromAddress, from an intent extra or from the community picker's result. On submit the
 * inputs are validated and a RemoteApi add or update request is subscribed with a result listener.
 * The success handlers set RESULT_OK and finish, and the error handlers map known server codes to
 * specific toasts.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.api.RemoteApi;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.address.event.AddressEditEvent;
import com.prilerio.xmlife.customer.android.ui.address.view.AddressListItem;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialogBuilder;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.json.CodeNameDto;

/**
 * 添加或修改地址
 */
public class AddressAddActivity extends TitleBarActivity {

    /**
     * EXTRA_ADDRESS_BAIDU carries an Address string that is used only for its map fields, and
     * EXTRA_ADDRESS_COMPLETE carries the full stored address being edited.
     */
    private static final String EXTRA_ADDRESS_BAIDU = "addressinfo_baidu";
    private static final String EXTRA_ADDRESS_COMPLETE = "addressinfo_complete";
    private static final String EXTRA_IS_ADD_ADDRESS = "is_add_address";
    private static final String EXTRA_FUNCTION_TYPE = "function_type";

    /**
     * The first two keys are read from the community picker's result in onActivityResult, and the
     * last two are written into this screen's own result by onAddSuccess.
     */
    private static final String EXTRA_RETURN_ADDRESS = "return_address";
    private static final String EXTRA_RETURN_CHOOSED_CITY = "return_choosed_city";
    private static final String EXTRA_RETURN_NEW_ADDRESS = "return_new_address";
    private static final String EXTRA_RETURN_FUNCTION_TYPE = "return_function_type";

    /**
     * Request code for the picker started in onDistrictClicked, and onActivityResult acts only on
     * results that carry it.
     */
    private static final int REQUEST_COMMUNITY = 0x01;

    @Bind(R.id.address_name_edit)
    EditText mNameEditText;

    @Bind(R.id.address_phone_edit)
    EditText mPhoneEditText;

    @Bind(R.id.address_district_content)
    TextView mDistrictContentText;

    @Bind(R.id.address_detail_edit)
    EditText mAddressEditText;

    @Bind(R.id.remark_tip)
    TextView mRemarkTip;

    @Bind(R.id.remark_tag)
    ImageView mRemarkTag;

    /**
     * The stored address being edited; it stays null in add mode, and saveAddress sends an update
     * only when it is set.
     */
    Address addressInfo;

    private boolean addMode;

    private int functionType;

    /**
     * Tag code of the remark, taken from the stored label when editing and turned back into a tag
     * with AddressTag.fromCode for display and for the request.
     */
    int addressType;
    private RemoteApi addressService;

    /**
     * City whose name goes in front of the district name and whose code is sent. It starts as the
     * current city and is replaced by the stored city when editing, or by the city chosen in the
     * picker.
     */
    private CodeNameDto district;

    private String districtName;

    private String cityName;

    private String streetName;

    /**
     * Coordinates stored as {longitude, latitude}, the order in which fillFromAddress builds them.
     */
    private double[] location;

    /**
     * Tag codes in menu order, matching the positions stored in tagIndexMap, followed by a
     * trailing 0 entry.
     */
    int[] addressTagCodes = new int[]{
            AddressTag.HOME.code,
            AddressTag.COMPANY.code,
            AddressTag.SCHOOL.code,
            AddressTag.RELATIVES.code,
            AddressTag.FRIENDS.code,
            0
    };

    /**
     * Maps a tag code to its menu position so the dialog can mark the current tag. It is filled in
     * initTitleBar, which must therefore run before showRemarkDialog.
     */
    private SparseArray<Integer> tagIndexMap = new SparseArray<Integer>();

    BasicDialog remarkDialog;
    /**
     * 初始化Title
     */
    private void initTitle() {
        // Relies on initTitleBar having already read addMode and addressType, and on the views
        // being bound.
        setTitleRes(this.addMode ? R.string.address_add_title : R.string.address_edit_title);
        updateRemarkView();
    }

    /**
     * 初始化数据
     */
    private void initTitleBar() {
        tagIndexMap.put(AddressTag.HOME.code, 0);
        tagIndexMap.put(AddressTag.COMPANY.code, 1);
        tagIndexMap.put(AddressTag.SCHOOL.code, 2);
        tagIndexMap.put(AddressTag.RELATIVES.code, 3);
        tagIndexMap.put(AddressTag.FRIENDS.code, 4);

        this.addressService = new RemoteApi();
        // Default city is the app's current one, and initFields replaces it with the stored city
        // when editing.
        this.district = getServices().getAddressSwitchManager().currentCity();
        this.addMode = getIntent().getBooleanExtra(EXTRA_IS_ADD_ADDRESS, false);
        // Map fields from this extra are applied first, so a complete address read below
        // overwrites all of them.
        String bundleBaiduInfo= getIntent().getStringExtra(EXTRA_ADDRESS_BAIDU);
        if (!TextUtils.isEmpty(bundleBaiduInfo)) {
            fillFromAddress(Address.fromString(bundleBaiduInfo));
        }
        // Edit intents never set this extra and so get the default of 1; onAddSuccess hands the
        // value back unchanged.
        functionType = getIntent().getIntExtra(EXTRA_FUNCTION_TYPE, 1);

        String bundleJsonString = getIntent().getStringExtra(EXTRA_ADDRESS_COMPLETE);
        if (!TextUtils.isEmpty(bundleJsonString)) {
            this.addressInfo = Address.fromString(bundleJsonString);
            addressType = addressInfo.getLabel();
            fillFromAddress(this.addressInfo);
        }
    }

    /**
     * 初始化数据显示
     */
    private void initFields() {
        if (this.addressInfo != null) {
            mNameEditText.setText(addressInfo.getContacts());
            mPhoneEditText.setText(addressInfo.getPhone());
            this.district = addressInfo.getCity();

            // The label is the city name followed directly by the district name, so city "A" and
            // district "B" show as "AB"; nothing is set unless both exist.
            if(this.district != null && !TextUtils.isEmpty(districtName)) {
                StringBuffer sb = new StringBuffer(district.getName())
                        .append(districtName);
                mDistrictContentText.setText(sb.toString());
            }
            mAddressEditText.setText(addressInfo.getAddrdesc());

        } else {
            if(this.district != null && !TextUtils.isEmpty(districtName)) {
                StringBuffer sb = new StringBuffer(district.getName())
                        .append(districtName);
                mDistrictContentText.setText(sb.toString());
            }
            // In add mode the contact fields start with the customer accessor's phone and name.
            mPhoneEditText.setText(getComponent().customerAccessor().getPhone());
            mNameEditText.setText(getComponent().customerAccessor().getName());
        }

        // Puts the cursor after any name that was filled in.
        mNameEditText.setSelection(mNameEditText.getText().length());
    }

    /**
     * 保存时提交数据
     */
    final void submit() {
        String addressName = mNameEditText.getText().toString();
        String phone = mPhoneEditText.getText().toString();
        String address = mAddressEditText.getText().toString();
        // A null district name becomes "", so the trims in validateInput work and the
        // missing-district toast is shown instead.
        String districtName = this.districtName == null ? "" : this.districtName;
        // Nothing is sent when validation fails, because validateInput has already shown the
        // reason.
        if (validateInput(districtName, addressName, phone, address)) {
            saveAddress(addressName, phone, address);
        }
    }

    /**
     * 显示备注dialog
     */
    private void showRemarkDialog() {
        // When editing, addressType starts as the stored label and then holds the tag picked here.
        int currentAddressType = this.addressType;
        AddressTag currentAddressTag = AddressTag.fromCode(currentAddressType);

        // A null tag or DEFAULT counts as no tag. That picks the menu variant without a selection
        // and leaves selectedIndex at -1.
        boolean hasSelected = currentAddressTag != null && AddressTag.DEFAULT != currentAddressTag;

        String[] menuArray = hasSelected ? getResources().getStringArray(R.array.address_remark_tag_selected)
                :  getResources().getStringArray(R.array.address_remark_tag);
        int selectedIndex = -1;
        if (hasSelected) {
            // Reads the position stored in initTitleBar; for example, COMPANY gives 1.
            selectedIndex = tagIndexMap.get(currentAddressTag.code);
        }
        // The adapter and the click listener are both given this activity, and the built dialog is
        // kept in remarkDialog.
        remarkDialog = new BasicDialogBuilder(this)
                .setAdapter(new RemarkTagAdapter(this, this, menuArray, selectedIndex),
                        new AreaPickerClickListener(this))
                .create();

        remarkDialog.show();
    }

    /**
     * 更新地址备注显示
     */
    final void updateRemarkView() {
        int currentAddressType = this.addressType;
        AddressTag currentAddressTag = AddressTag.fromCode(currentAddressType);
        // Uses the same no-tag test as showRemarkDialog. With no tag the tip text shows; otherwise
        // the tag icon from AddressListItem replaces it.
        boolean isResetView = currentAddressTag == null || AddressTag.DEFAULT == currentAddressTag;

        if (isResetView) {
            mRemarkTip.setVisibility(View.VISIBLE);
            mRemarkTag.setVisibility(View.GONE);
        } else {
            mRemarkTip.setVisibility(View.GONE);
            mRemarkTag.setVisibility(View.VISIBLE);
            mRemarkTag.setImageResource(AddressListItem.getLocationIcon(currentAddressTag.code));
        }
    }

    /**
     * 地址新增失败
     */
    final void showAddFailed() {
        showToastResId(R.string.address_tips_add_fail);
    }

    /**
     * 地址修改失败
     */
    final void showUpdateFailed() {
        showToastResId(R.string.address_tips_update_fail);
    }

    /**
     * 创建跳转添加地址的Intent
     */
    public static Intent newAddIntent(final Context context, int functionType, String baiduInfoString) {
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra(EXTRA_IS_ADD_ADDRESS, true);
        intent.putExtra(EXTRA_FUNCTION_TYPE, functionType);
        intent.putExtra(EXTRA_ADDRESS_BAIDU, baiduInfoString);
        return intent;
    }

    /**
     * 创建跳转修改地址的Intent
     */
    public static Intent newEditIntent(final Context context, String addressInfoJson) {
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra(EXTRA_IS_ADD_ADDRESS, false);
        intent.putExtra(EXTRA_ADDRESS_COMPLETE, addressInfoJson);
        return intent;
    }

    /**
     * 添加地址失败处理
     */
    void onAddError(final ApiException exception) {
        // Codes known to handleErrorCode get their own toast, and any other code falls back to the
        // generic add-failure message.
        if (!handleErrorCode(exception.getCode())) {
            showToastResId(R.string.address_tips_add_fail);
        }
    }

    /**
     * Overwrites districtName, cityName, streetName and location together, so a later call
     * replaces every map field from an earlier one.
     */
    private void fillFromAddress(Address address) {
        // 获取地址信息
        districtName = address.getMapDistrictName();
        cityName = address.getPoiId();
        streetName = address.getPoi();
        location = new double[] { address.getLng(), address.getLat() };
    }

    private void saveNewAddress(String addressName, int addressType, double[] location, String address, String phone,
                                String city, String province, String county, AddressTag addressTag) {
        // Shows a loading message before the add request is subscribed, and
        // DefaultAddressResultListener receives the result.
        showLoadingMessage("");
        // The request takes the POI before its id, so county goes ahead of province.
        subscribe(addressService.addItem(addressName, addressType, location, address.trim(), phone.trim(),
                city.trim(), county, province, addressTag),
                new DefaultAddressResultListener(this));
    }


    private void saveUpdatedAddress(String addressId, String addressName, int addressType, double[] location,
                                    String address, String phone, String city, String province, String county,
                                    AddressTag addressTag, boolean isDefaultAddress) {
        showLoadingMessage("");

        // Sends the same values as an add plus the stored id. The default-address flag is worked
        // out before the request and given to the listener.
        subscribe(addressService.updateItem(addressId, addressName, addressType, location, address.trim(), phone.trim(),
                city.trim(), county, province, addressTag),
                new FlaggedAddressResultListener(this, isDefaultAddress));
    }

    private void saveAddress(String addressName, String phone, String address) {
        // Both branches pass the same values in the same order, and district must be non-null here
        // because its code is read. When not in add mode and addressInfo is null, nothing is sent.
        if (addMode) {
            saveNewAddress(districtName, district.getCode(), location, address.trim(), phone.trim(),
                    addressName.trim(), cityName, streetName, AddressTag.fromCode(addressType));
        } else if (addressInfo != null) {
            saveUpdatedAddress(addressInfo.getAddressId(), districtName, district.getCode(),
                    location, address.trim(), phone.trim(), addressName.trim(), cityName, streetName,
                    AddressTag.fromCode(addressType), isDefaultAddress(addressInfo.getAddressId()));
        }
    }

    /**
     * 校验输入合法性
     */
    private boolean validateInput(String city,String addressName, String phone, String address) {
        // Checks run in order (name, phone, district, detail) and stop at the first failure, each
        // failure with its own toast.
        if (TextUtils.isEmpty(addressName.trim())) {
            showToastResId(R.string.address_tips_name_is_null);
            return false;
        }
        if (TextUtils.isEmpty(phone.trim())) {
            showToastResId(R.string.address_tips_phone_is_null);
            return false;
        }
        // After trimming, the phone needs at least 11 characters, so a 10-character entry is
        // rejected and an 11-character one passes.
        if (phone.trim().length() < 11) {
            showToastResId(R.string.address_phone_bad_format_hint);
            return false;
        }
        if (TextUtils.isEmpty(city.trim())) {
            showToastResId(R.string.address_tips_district_is_null);
            return false;
        }
        if (TextUtils.isEmpty(address.trim())) {
            showToastResId(R.string.address_tips_detail_is_null);
            return false;
        }

        // The detail text needs at least two characters after trimming.
        if (address.trim().length() < 2) {
            showToastResId(R.string.address_address_bad_format_hint);
            return false;
        }
        // In edit mode an unchanged form is refused with its own toast and no request. This
        // happens only when district, contact, phone, detail and tag all match the stored address.
        if ((addressInfo != null) &&
                (!addMode) &&
                (city.trim().equals(addressInfo.getMapDistrictName())) &&
                (addressName.trim().equals(addressInfo.getContacts().trim())) &&
                (phone.trim().equals(addressInfo.getPhone().trim())) &&
                (address.trim().equals(addressInfo.getAddrdesc().trim())) &&
                (addressType == addressInfo.getLabel())) {
            showToastResId(R.string.address_tips_address_none_edit);
            return false;
        }
        return true;
    }

    /**
     * 更新失败
     */
    void onUpdateError(ApiException exception) {
        // Same pattern as onAddError, but the fallback toast reports a failed update.
        if (!handleErrorCode(exception.getCode())) {
            showToastResId(R.string.address_tips_update_fail);
        }
    }

    private boolean isDefaultAddress(String addressId) {
        Address address = getServices().getAddressSwitchManager().currentAddress();
        // Returns false when there is no current address; TextUtils.equals also treats two null
        // ids as equal.
        return address != null && TextUtils.equals(addressId, address.getAddressId());
    }

    /**
     * 新建地址成功
     */
    void onAddSuccess(Address address) {
        // The caller receives the new address as JSON, together with the functionType this screen
        // was started with.
        showToastResId(R.string.address_tips_add_sucess);
        Intent data = new Intent();
        data.putExtra(EXTRA_RETURN_NEW_ADDRESS, address.toJsonString());
        data.putExtra(EXTRA_RETURN_FUNCTION_TYPE, functionType);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 编辑地址成功
     */
    void onEditSuccess(boolean isDefaultAddress) {
        // AddressEditEvent is posted on the bus only when the edited address is the current
        // default one.
        if (isDefaultAddress) {
            getComponent().getBus().post(new AddressEditEvent());
        }

        showToastResId(R.string.address_tips_update_sucess);
        // Unlike an add, the result of an edit carries no data.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 对错误进行统一处理
     */
    private boolean handleErrorCode(int errorCode) {
        // Returns true only after showing a toast for one of the listed server codes, and false
        // tells the caller to show its generic failure message.
        switch (errorCode) {
            case 181:
                showToastResId(R.string.address_phone_bad_format_hint);
                return true;

            case 182:
                showToastResId(R.string.address_tips_invalid_desc);
                return true;

            case 183:
                showToastResId(R.string.address_tips_invalid_contacts);
                return true;

            case 184:
                showToastResId(R.string.address_tips_already_exist);
                return true;

            case 185:
                showToastResId(R.string.address_tips_invalid_location);
                return true;

            default:
                return false;
        }
    }

    @Override
    protected boolean isLoginRequired() {
        // Reports to the base activity that this screen does not require login.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes leave the form untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_COMMUNITY:
                    if (data != null) {
                        String addressStr = data.getStringExtra(EXTRA_RETURN_ADDRESS);
                        String responseCity = data.getStringExtra(EXTRA_RETURN_CHOOSED_CITY);
                        if (!TextUtils.isEmpty(addressStr)) {
                            // The picked address replaces every map field even when its district
                            // name is empty. The city and the label change only when that name is
                            // non-empty and the city JSON parses to a non-null value.
                            fillFromAddress(Address.fromString(addressStr));
                            if(!TextUtils.isEmpty(districtName)) {

                                district = CodeNameDto.fromJson(responseCity);
                                if(this.district != null) {
                                    StringBuffer sb = new StringBuffer(district.getName()).append(districtName);
                                    mDistrictContentText.setText(sb.toString());
                                }

                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initTitle touches the remark views. initTitleBar must read
        // the extras before initTitle and initFields use addMode, addressType and addressInfo.
        ButterKnife.bind(this);
        initTitleBar();
        initTitle();
        initFields();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.address_add_main;
    }

    @Override
    public boolean setupTitleBar() {
        // The back and confirm buttons each get a listener that holds this activity.
        setLeftButton(R.drawable.btn_title_bar_back_selector, new AddressBackClickListener(this));
        setRightFirstButton(R.drawable.btn_title_bar_ok_white_selector, new SubmitClickListener(this));
        return true;
    }

    @OnClick(R.id.address_district_layout)
    public void onDistrictClicked() {
        // The picker's result comes back to onActivityResult under REQUEST_COMMUNITY.
        startActivityForResult(CommunitySearchActivity.newIntent(AddressAddActivity.this, 2), REQUEST_COMMUNITY);
    }

    @OnClick(R.id.remark_layout)
    public void onRemarkClicked() {
        showRemarkDialog();
    }

}
