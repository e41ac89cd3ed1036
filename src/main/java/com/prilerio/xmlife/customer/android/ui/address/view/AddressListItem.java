/*
 * Draws one row of an address list from an AddressEntity, in either a select mode or a normal
 * mode. The setters only store flags and ids, and onBind reads them when a row is bound, so
 * callers must set them first. onBind fills three text lines and shows or hides the guide icon,
 * the marker icon and the divider. It then sets a label icon on the detail text: the row's JSON is
 * parsed for a label code, and the static tag table maps that code to a drawable.
 */
package com.prilerio.xmlife.customer.android.ui.address.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.StringUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils2;
import com.prilerio.xmlife.dto.address.Address;

public class AddressListItem extends BindableLayout<AddressEntity> {

    /**
     * Maps AddressTag codes to drawable ids. DEFAULT maps to 0, and
     * setCompoundDrawablesWithIntrinsicBounds treats 0 as no drawable.
     */
    private static SparseArray<Integer> locationIcons;
    static {
        locationIcons = new SparseArray<>();
        locationIcons.put(AddressTag.DEFAULT.code, 0);
        locationIcons.put(AddressTag.HOME.code, R.drawable.uikit_location_home);
        locationIcons.put(AddressTag.SCHOOL.code, R.drawable.uikit_location_school);
        locationIcons.put(AddressTag.COMPANY.code, R.drawable.uikit_location_workplace);
        locationIcons.put(AddressTag.RELATIVES.code, R.drawable.uikit_location_family);
        locationIcons.put(AddressTag.FRIENDS.code, R.drawable.uikit_location_friend);
    }

    /**
     * SparseArray.get returns null for a missing key, so that case is checked before unboxing. A
     * code not in the table therefore yields 0, meaning no icon, instead of a
     * NullPointerException.
     */
    public static int getLocationIcon(int tag) {
        return locationIcons.get(tag) != null ? locationIcons.get(tag) : 0;
    }

    @Bind(R.id.address_user_name)
    TextView mUserName;

    @Bind(R.id.address_user_phone)
    TextView mUserPhone;

    @Bind(R.id.address_user_detail)
    TextView mAddressDetail;

    @Bind(R.id.address_header_guide)
    ImageView mLocaionGuidIcon;

    @Bind(R.id.address_header_icon)
    ImageView mAddressBusIcon;

    @Bind(R.id.address_division_line)
    ImageView mAddressDivisionLine;

    /**
     * Only the value 1 is tested. It shows the guide icon and, outside select mode, hides the
     * marker icon. Any other value, including the default 0, does the reverse.
     */
    private int functionType;
    private boolean showDivisionLine; // 是否显示分割线
    private String lastUseAddressId; //上次使用的地址id
    private Address selectedAddress; // 选中地址
    private boolean selectMode = false; // 选择模式

    public AddressListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With no setter called, the defaults apply: normal mode, functionType 0, no divider and no
     * last-used id.
     */
    @Override
    protected void onBind(AddressEntity mAddressEntity) {
        // In select mode (the chooser's places: name and address) the phone line is cleared and
        // the detail line shows the postal-code field.
        if (selectMode) { // 选择模式
            mUserName.setText(mAddressEntity.getName());
            mUserPhone.setText(null);
            mAddressDetail.setText(mAddressEntity.getPostalCode());
        } else {
            String addressDetail = mAddressEntity.getPhone();
            // Joins city, street and postal code with no separator, skipping blank parts. For
            // example, city "A", a blank street and postal code "B" give "AB". If all three are
            // blank, the result is an empty string.
            StringBuilder mBuilder = new StringBuilder();
            if (!StringUtils.isBlank(mAddressEntity.getCity())) {
                mBuilder.append(mAddressEntity.getCity());
            }
            if (!StringUtils.isBlank(mAddressEntity.getStreet())) {
                mBuilder.append(mAddressEntity.getStreet());
            }
            if (!StringUtils.isBlank(mAddressEntity.getPostalCode())) {
                mBuilder.append(mAddressEntity.getPostalCode());
            }
            // 显示10个汉字
            mUserName.setText(StringUtils2.truncateName(getContext(), addressDetail, 10));
            mUserPhone.setText(mAddressEntity.getProvince());
            mAddressDetail.setText(mBuilder.toString());
        }

        if (functionType == 1) {
            mLocaionGuidIcon.setVisibility(View.VISIBLE);
        } else {
            mLocaionGuidIcon.setVisibility(View.GONE);
        }

        // GONE removes the divider's space entirely, so the row's height depends on this flag.
        int visibility = showDivisionLine ? View.VISIBLE : View.GONE;
        mAddressDivisionLine.setVisibility(visibility);

        // INVISIBLE keeps the marker's space, so marked and unmarked rows stay aligned. In select
        // mode, a null selectedAddress is checked first because TextUtils.equals counts two nulls
        // as equal.
        if (selectMode) {
            if (selectedAddress != null && TextUtils.equals(selectedAddress.getAddrdesc(),
                    mAddressEntity.getPostalCode())) {
                mAddressBusIcon.setVisibility(View.VISIBLE);
            } else {
                mAddressBusIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            if (functionType == 1) {
                mAddressBusIcon.setVisibility(View.GONE);
            } else { // 显示上次使用过的地址
                // No null guard here, so if lastUseAddressId is null, a row whose name field is
                // also null counts as a match and shows the marker.
                if (TextUtils.equals(lastUseAddressId, mAddressEntity.getName())) {
                    mAddressBusIcon.setVisibility(View.VISIBLE);
                } else {
                    mAddressBusIcon.setVisibility(View.INVISIBLE);
                }
            }
        }

        // A null or empty JSON string clears any icon left on a reused row. Otherwise, a label
        // with no matching AddressTag also falls back to 0, meaning no icon.
        String jsonString = mAddressEntity.getJsonData();
        if (TextUtils.isEmpty(jsonString)) {
            mAddressDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            Address address = Address.fromString(jsonString);
            AddressTag tag = AddressTag.fromCode(address.getLabel());
            int resId = tag != null ? AddressListItem.getLocationIcon(tag.code) : 0;
            mAddressDetail.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        }
    }

    /**
     * Mode and selection are set together and take effect only at the next onBind.
     */
    public void setSelectMode(boolean selectMode, Address selectedAddress) {
        this.selectMode = selectMode;
        this.selectedAddress = selectedAddress;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views exist only after inflation, so the @Bind fields stay null until this runs.
        ButterKnife.bind(this);
    }

    public void setFunctionType(int functionType) {
        this.functionType = functionType;
    }

    public void setIsShowDivisionLine(boolean isShowDivisionLine) {
        this.showDivisionLine = isShowDivisionLine;
    }

    public void setLastUseAddressId(String lastUseAddressId) {
        this.lastUseAddressId = lastUseAddressId;
    }
}
