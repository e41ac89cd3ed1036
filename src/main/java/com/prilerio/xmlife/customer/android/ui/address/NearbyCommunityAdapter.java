/*
 * A list adapter that fills Android's built-in two-line row with each district's name and address.
 * It marks at most one row as selected: setSelected stores the district and asks the list to
 * redraw, and getView compares each row's item against it.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;
import com.prilerio.xmlife.dto.area.ResidentalDistrict;

/**
 * The communities around the user, one two-line row each: name, then address.
 */
public class NearbyCommunityAdapter extends BaseListAdapter<ResidentalDistrict> {

    private final Context context;
    private ResidentalDistrict selected;

    public NearbyCommunityAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused without checks, since both texts and the selected state are set
        // again below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        ResidentalDistrict district = getItem(position);
        ((TextView) row.findViewById(android.R.id.text1)).setText(district.getName());
        ((TextView) row.findViewById(android.R.id.text2)).setText(district.getAddress());
        // This compares by identity: an equal but separate district object does not count as
        // selected, and setSelected(null) leaves every row unselected.
        row.setSelected(district == selected);
        return row;
    }

    public void setSelected(ResidentalDistrict district) {
        selected = district;
        notifyDataSetChanged();
    }
}
