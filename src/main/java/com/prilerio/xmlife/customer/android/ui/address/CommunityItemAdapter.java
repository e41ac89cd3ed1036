/*
 * Adapts a list of POIs to CommunityItemView rows for the nearby-community list. Each row is
 * inflated once and reused when the list passes it back, and is bound to the POI at its position
 * on every call.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.address.view.CommunityItemView;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.BaseListAdapter;

public class CommunityItemAdapter extends BaseListAdapter<PoiInfo> {

    private Context context;

    public CommunityItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommunityItemView communityItemView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Passing the parent with attach set to false gives the row the parent's layout
            // parameters while leaving the attaching to the list.
            communityItemView = (CommunityItemView) inflater.inflate(R.layout.place_nearby_community_item, parent, false);
        } else {
            communityItemView = (CommunityItemView) convertView;
        }

        PoiInfo poiInfo = getItem(position);
        // Binding on every call is needed because a reused row still shows the POI it held before.
        communityItemView.bind(poiInfo);

        return communityItemView;
    }
}
