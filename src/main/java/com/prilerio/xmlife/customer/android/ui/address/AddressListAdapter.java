package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.database.dao.user.AddressEntity;
import com.prilerio.xmlife.customer.android.logic.address.UserAddress;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;
import com.prilerio.xmlife.customer.android.ui.address.view.AddressListItem;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.dto.address.Address;

/**
 * Lists saved addresses (stored entities, or the UserAddress rows of the choose screen) using
 * AddressListItem rows. Every row gets the same divider, function
 * type, last-used id and selection settings.
 */
public class AddressListAdapter extends BaseListAdapter<Object> {
    
    private Context context;
    private boolean showDivisionLine;
    private int functionType;

    public AddressListAdapter(Context context,boolean showDivisionLine,int functionType,String lastUseAddressId) {
        this.context = context;
        this.showDivisionLine = showDivisionLine;
        this.functionType = functionType;
        this.lastUseAddressId = lastUseAddressId;
    }

    private String lastUseAddressId;

    private boolean hasSelectedAddress = false;
    private Address selectedAddress;

    /**
     * 将地址转换为选中模式
     */
    public void setSelectedAddress(Address address) {
        // Nothing in this class sets the flag back to false, so once an address is selected, every
        // row stays in select mode.
        this.hasSelectedAddress = true;
        this.selectedAddress = address;
    }

    public void setData(java.util.List<UserAddress> data) {
        clear();
        addItems(data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressListItem addressListItem;

        if (convertView == null) {
            addressListItem = (AddressListItem) View.inflate(context, R.layout.address_manager_list_view, null);
        } else {
            // Recycled rows must be AddressListItem instances.
            addressListItem = (AddressListItem) convertView;
        }

        Object item = getItem(position);
        // A UserAddress row shows as the stored entity of its address.
        AddressEntity addressEntity = item instanceof UserAddress ? ((BasicActivity) context).getServices()
                .getAddressDao().toEntity(((UserAddress) item).getDeliveryAddress()) : (AddressEntity) item;

        // A recycled row keeps its previous state, so all settings are reapplied on every call
        // before bind runs.
        addressListItem.setIsShowDivisionLine(showDivisionLine);
        addressListItem.setFunctionType(functionType);
        addressListItem.setLastUseAddressId(lastUseAddressId);
        addressListItem.setSelectMode(hasSelectedAddress, selectedAddress);
        addressListItem.bind(addressEntity);

        return addressListItem;
    }
}
