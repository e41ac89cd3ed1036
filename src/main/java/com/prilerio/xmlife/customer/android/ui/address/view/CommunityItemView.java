/*
 * Renders a Baidu map PoiInfo as a list row, with the place name in one TextView and its address
 * in another. Both views are bound in onFinishInflate, so onBind assumes inflation has completed.
 */
package com.prilerio.xmlife.customer.android.ui.address.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.baidu.mapapi.search.core.PoiInfo;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;

public class CommunityItemView extends BindableLayout<PoiInfo> {

    @Bind(R.id.community_detail)
    TextView mCommunityDetailTV;

    @Bind(R.id.community_name)
    TextView mCommunityNameTV;

    public CommunityItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBind(PoiInfo poiInfo) {
        // name and address are read straight from PoiInfo's public fields, and a null value shows
        // as empty text.
        mCommunityNameTV.setText(poiInfo.name);
        mCommunityDetailTV.setText(poiInfo.address);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children exist only after inflation, so both TextView fields are null until this line.
        ButterKnife.bind(this);
    }
}
