package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.dto.deal.OrderInfo;
import com.prilerio.xmlife.dto.deal.ShopperInfo;

/**
 * Shows a map with a walking route between an order's shop and the shopper's reported position.
 * onCreate binds views, reads the order from the "key_deal" JSON extra, sets up the route search
 * with this activity as listener, then requests the shopper location for the deal id.
 * applyLocationResult turns the ShopperInfo reply into the route end point and starts a walking
 * search. onGetWalkingRouteResult draws the first route, marks the delivery address and centres
 * the map on that end point. The map view is paused, resumed and destroyed together with the
 * activity.
 */
public class ShopperLocationActivity extends TitleBarActivity 
	implements OnGetRoutePlanResultListener {
	
	private OrderInfo deal;
	/**
	 * Set from the parsed order; -1 when the extra held no order.
	 */
	private long dealId;
	@Bind(R.id.bmapView)
	MapView mMapView;
	private BaiduMap baiduMap;
	
	private LatLng currentLocation;
	private RoutePlanSearch routeSearch = null;
	String dealName;
	/**
	 * Holds the shopper status from the last reply, or -1 when the reply was null.
	 */
	int selectedIndex = -1;
	
	@Override
	public int getContentLayoutId() {
		return R.layout.shopper_location_main;
	}
	
	private void initTitleBar() {
		// Despite its name this method sends the location request; it needs dealId, so initDeal
		// must run first.
		subscribe(new UserProfileService().getShopperLocInfo(dealId), new ShopperLocationCallback(this, this));
	}
	
	private void initDeal() {
		// The extra is written by createIntent, so this activity expects to be started through
		// that method.
		deal = OrderInfo.fromJson(getIntent().getStringExtra("key_deal"));
		dealId = getDealId();
		dealName = getDealName();
	}
	
	private void initMap() {
		baiduMap = mMapView.getMap();
		routeSearch = RoutePlanSearch.newInstance();
		// The listener is set before any search, so results from planRoute reach
		// onGetWalkingRouteResult.
		routeSearch.setOnGetRoutePlanResultListener(this);
	}
	
	private LatLng getDealLatLng() {
		return deal == null ? null : new LatLng(deal.getShopLat(), deal.getShopLng());
    }
	
	private LatLng getTargetLocation() {
		return currentLocation;
	}
	
	private String getDealName() {
		return deal == null ? null : deal.getShopName();
	}
	
	private long getDealId() {
		// A missing order gives -1 rather than throwing.
		return deal == null ? -1L : deal.getDealId();
	}
	
	private LatLng getAddressLatLng() {
		return deal == null || deal.getAddress() == null ? null
				: new LatLng(deal.getAddress().getLat(), deal.getAddress().getLng());
	}
	
	public ShopperLocationActivity() {
	}
	
	public static Intent createIntent(Context context, OrderInfo deal) {
		Intent intent = new Intent(context, ShopperLocationActivity.class);
		intent.putExtra("key_deal", deal.toJsonText());
		return intent;
	}

	/**
     * 发起步行路线规划搜索
     */
    private void planRoute(LatLng loc) {
    	// The end point is kept so the map can be centred on it once the route arrives.
    	currentLocation = loc;
    	//设置起终点信息
        PlanNode stNode = PlanNode.withLocation(getDealLatLng());
        PlanNode enNode = PlanNode.withLocation(loc);
        routeSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(stNode).to(enNode));
    }
    
    void applyLocationResult(ShopperInfo info) {
		if (info != null) {
			selectedIndex = info.getStatus();
			// Only when both coordinates are -1 does the route end at the shop; with lat -1 and
			// lng 5, the point (-1, 5) is used as given.
			LatLng loc = info.getShopperLng() == -1 && info.getShopperLat() == -1 ? getDealLatLng()
					: new LatLng(info.getShopperLat(), info.getShopperLng());
	    	planRoute(loc);
		}
		else {
			// A null reply still plans a route, ending at the shop.
			selectedIndex = -1;
			planRoute(getDealLatLng());
		}
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Binding comes first because initMap reads mMapView; initDeal must precede initTitleBar
    	// because the request uses dealId.
    	ButterKnife.bind(this);
    	initDeal();
    	initMap();
    	initTitleBar();
    }

    /**
     * 销毁
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map view is destroyed with the activity, and the route search is released only if
        // initMap created it.
        mMapView.onDestroy();
        if (routeSearch != null) {
            routeSearch.destroy();
        }
    }

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// A null result or any error code shows the no-info toast and leaves the map as it is.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(this, getString(R.string.shopper_no_info), Toast.LENGTH_SHORT).show();
		} else if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Zoom is limited to levels 14 to 20 before the overlay fits the route into view.
			baiduMap.setMaxAndMinZoomLevel(20.0F, 14.0F);
            WalkingRouteOverlay overlay = new ShopperWalkingRouteOverlay(this, baiduMap);
            baiduMap.setOnMarkerClickListener(overlay);
            // Only the first route line from the result is drawn.
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            overlay.zoomToSpan();
            // The delivery address marker is added only when the order has an address; its zIndex
            // of 5 sets its stacking against other overlays.
            if (getAddressLatLng() != null) {
            	// 此处显示的是当前地址的定位坐标
	            MarkerOptions ooB = new MarkerOptions().position(getAddressLatLng())
	                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_icon_mylocation)).zIndex(5);
	            baiduMap.addOverlay(ooB);
            }
            // After zoomToSpan the map is re-centred on the shopper point at zoom 16, replacing
            // the fitted view.
            LatLng targetLatLng = getTargetLocation();
            MapStatus mMapStatus = new MapStatus.Builder()
		              .target(targetLatLng)
		              .zoom(16)
		              .build();

		      MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
		              .newMapStatus(mMapStatus);
		      baiduMap.setMapStatus(mMapStatusUpdate);
        }
	}
	
	 /**
     * 该地图的生命周期必须与Activity正确对应，必须在onResume中调用mapView. onResume ()等方法。
     */
	@Override
	protected void onPause() {
		super.onPause();
        mMapView.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        mMapView.onResume();
	}

	@Override
	public boolean setupTitleBar() {
		setTitleText(R.string.shopper_location_title);
		// The back button uses ShopperBackClickListener with this activity.
		setLeftButton(R.drawable.btn_title_bar_back_selector, new ShopperBackClickListener(this));
		return true;
	}

}
