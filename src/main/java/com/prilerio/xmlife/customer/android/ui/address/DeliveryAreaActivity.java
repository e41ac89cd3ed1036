/*
 * Shows a city's delivery area on a map: onCreate reads the city and an optional center from the
 * intent, marks the center, then requests that city's areas from the address service by city code,
 * with DeliveryAreaCallback handling the reply. toLatLng, moveMapTo and drawPolygons are
 * package-visible and not called within this class; they turn a list of areas into filled polygon
 * overlays and move the camera. The map view gets the activity's resume, pause and destroy calls.
 */
package com.prilerio.xmlife.customer.android.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.prilerio.xmlife.api.AddressService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.dto.json.CodeNameDto;
import com.prilerio.xmlife.dto.json.GeoLocationDto;
import com.prilerio.xmlife.dto.json.LocationDto;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAreaActivity extends TitleBarActivity {
	
	@Bind(R.id.bmapView)
	MapView mMapView;
	
	/**
	 * Stays null when either coordinate is missing; addCenterMarker then draws nothing.
	 */
	LatLng center;
	
	private CodeNameDto city;

	private void initTitleBar() {
		city = CodeNameDto.fromJson(getIntent().getStringExtra("key_city"));
		// -1 marks an absent extra, so a real coordinate of exactly -1 also leaves center null.
		double lat = getIntent().getDoubleExtra("key_lat", -1);
		double lng = getIntent().getDoubleExtra("key_lng", -1);
		if (lat != -1 && lng != -1) {
			center = new LatLng(lat, lng);
		}
	}
	
	private void addCenterMarker() {
		if (center != null) {
			final OverlayOptions ooB = new MarkerOptions()
				.position(center)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_address_new)).zIndex(5);
			// The 8 to 18 zoom limits are set only when there is a center to mark.
			mMapView.getMap().setMaxAndMinZoomLevel(18, 8);
			mMapView.getMap().addOverlay(ooB);
		}
	}
	
	private void loadDeliveryArea() {
		// city must be non-null here; createIntent calls toJsonString on it, so every intent it
		// builds carries one.
		subscribe(new AddressService().listAddressesByType(city.getCode()), new DeliveryAreaCallback(this, this));
	}
	
	public static Intent createIntent(Context context, double lat, double lng, CodeNameDto city) {
		return new Intent(context, DeliveryAreaActivity.class)
				.putExtra("key_lat", lat)
				.putExtra("key_lng", lng)
				.putExtra("key_city", city.toJsonString());
	}
	
	private List<LatLng> toLatLngList(List<LocationDto> locations) {
		// A null or empty input gives null rather than an empty list, which drawPolygon checks.
		if (locations != null && !locations.isEmpty()) {
			List<LatLng> result = new ArrayList<LatLng>();
			for (LocationDto l : locations) {
				result.add(new LatLng(l.getLatitude(), l.getLongitude()));
			}
			return result;
		}
		return null;
	}
	
	void moveMapTo(LatLng latLng) {
		if (latLng != null) {
			final MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(
					new MapStatus.Builder().target(latLng).zoom(12).build()
					);
			mMapView.getMap().setMapStatus(status);
		}
	}

	private void drawPolygon(GeoLocationDto location) {
		List<LatLng> points = toLatLngList(location.getLocationList());
		if (points != null && points.size() != 0) {
			final OverlayOptions ooPolygon = new PolygonOptions().points(points)
				.stroke(new Stroke(4, getResources().getColor(R.color.delivery_area_stroke_color)))
				.fillColor(getResources().getColor(R.color.delivery_area_fill_color)).zIndex(5);
			mMapView.getMap().addOverlay(ooPolygon);
		}
	}
	
	/**
	 * Only the first area's point is used; a null or empty list gives null, which moveMapTo
	 * ignores.
	 */
	LatLng toLatLng(List<GeoLocationDto> geoList) {
		if (geoList != null && !geoList.isEmpty()) {
			GeoLocationDto location = geoList.get(0);
			return new LatLng(location.getLat(), location.getLng());
		}
		return null;
	}
	
	void drawPolygons(List<GeoLocationDto> locations) {
		// locations must not be null.
		for (GeoLocationDto l : locations) {
			drawPolygon(l);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No setContentView is called here, so bmapView must already be in the content view when
		// bind runs, or the required lookup fails.
		ButterKnife.bind(this);
		initTitleBar();	
		addCenterMarker();
		loadDeliveryArea();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The map view needs its host's lifecycle calls, forwarded here and in onPause and
		// onResume.
		mMapView.onDestroy();
	}
	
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
	protected boolean isLoginRequired() {
		return false;
	}

	@Override
	public int getContentLayoutId() {
		// The layout handed to TitleBarActivity; it must contain bmapView for the binding.
		return R.layout.delivery_area_main;
	}

	@Override
	public boolean setupTitleBar() {
		setTitleRes(R.string.delivery_area_title);
		setLeftButton(R.drawable.btn_title_bar_back_selector, new DeliveryBackClickListener(this));
		return true;
	}

}
