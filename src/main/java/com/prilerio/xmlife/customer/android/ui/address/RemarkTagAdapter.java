/*
 * The adapter for the remark-tag dialog. Each row keeps its text, icon and divider views in an
 * AddressAddActivity$ViewHolder stored as the view's tag, so the row layout is inflated only when
 * no recycled view is given. The row text comes from items, and the icon comes from the tag at the
 * same position in TAGS.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.address.view.AddressListItem;

/**
 * Rows of the remark dialog: the tag's icon and name, the selected row's icon shown as selected,
 * and no divider under the last row.
 */
class RemarkTagAdapter extends BaseAdapter {

    /**
     * This must keep the same order as AreaPickerClickListener.TAGS. A row's position picks the
     * icon here and the applied tag there, so reordering only one array shows one tag's icon but
     * saves another tag.
     */
    private static final AddressTag[] TAGS = {
            AddressTag.HOME, AddressTag.COMPANY, AddressTag.SCHOOL, AddressTag.RELATIVES, AddressTag.FRIENDS
    };

    private final Context context;
    final AddressAddActivity activity;
    private final String[] items;
    /**
     * The position drawn as selected. A value outside 0 to items.length - 1 leaves every row
     * unselected.
     */
    private final int selectedIndex;

    RemarkTagAdapter(Context context, AddressAddActivity activity, String[] items, int selectedIndex) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AddressAddActivity$ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.address_remark_tag_item, parent, false);
            holder = new AddressAddActivity$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (AddressAddActivity$ViewHolder) convertView.getTag();
        }
        holder.mTextView.setText(items[position]);
        // Rows past the five tags, such as a trailing row that clears the tag, get resource 0,
        // which shows no image. Example: with six items, position 5 gets 0.
        int icon = position < TAGS.length ? AddressListItem.getLocationIcon(TAGS[position].code) : 0;
        holder.mLabel.setImageResource(icon);
        holder.mLabel.setSelected(position == selectedIndex);
        // Only the last row hides its divider, so the list has no line under its end. With six
        // items that is position 5.
        holder.mLine.setVisibility(position == items.length - 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
