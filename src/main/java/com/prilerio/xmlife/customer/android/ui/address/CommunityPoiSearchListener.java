/*
 * Turns a POI search result into the community list of CommunitySearchActivity. An empty result
 * clears the list and shows either a fetch-failure toast or a no-result toast with an empty view
 * naming the current city and keyword. A non-empty result switches from suggestions to the POI
 * list and keeps only POIs of type POINT.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.PoiInfo.POITYPE;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.prilerio.net.NetworkUtils;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;

import java.util.ArrayList;
import java.util.List;

class CommunityPoiSearchListener implements OnGetPoiSearchResultListener {
	
	final CommunitySearchActivity activity;

	CommunityPoiSearchListener(CommunitySearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		List<PoiInfo> poiInfoList = result.getAllPoi();
        List<PoiInfo> poiList = new ArrayList<PoiInfo>();
        // The list is cleared before the message so stale POIs from an earlier search are not left
        // under the toast.
        if (poiInfoList == null || poiInfoList.isEmpty()) {
            activity.communityAdapter.clear();
            activity.communityAdapter.notifyDataSetChanged();
            
            // When NetworkUtils.getNetworkType reports 0, only the fetch-failure toast is shown
            // and the empty view is left as it was.
            if (NetworkUtils.getNetworkType(activity) == 0) {
            	AppLogger.logInfo("CommunitySearchActivity", "onGetPoiResult fail");
                activity.showToastResId(R.string.address_tips_get_pois_fail);
            } else {
            	activity.showToastResId(R.string.address_tips_get_pois_null);
                activity.mEmptyView.setVisibility(View.VISIBLE);
                // reset runs before the image and text are set, so nothing from an earlier
                // empty-view state carries over.
                activity.mEmptyView.reset();
                activity.mEmptyView.setPromptImageRes(R.drawable.img_search)
	            	.setPromptText(activity.getString(R.string.address_no_search_result, 
	            		activity.currentCity.getName(), activity.keyword)).refresh();
            }
        } else { //pois结果不为空
            // If every POI has another type, the list ends up empty and, unlike the empty-result
            // branch, no empty view is shown.
            for (PoiInfo poiInfo : poiInfoList) {
            	//去除公交站结果
                if(poiInfo.type == POITYPE.POINT) {
                	poiList.add(poiInfo);
                }
            }
            activity.toggleSuggestions(true);
            activity.communityAdapter.clear();
            activity.communityAdapter.addItems(poiList);
            activity.communityAdapter.notifyDataSetChanged();
        }
	}
	
	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
		
	}
	
}
