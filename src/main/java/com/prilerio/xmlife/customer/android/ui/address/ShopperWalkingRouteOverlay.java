package com.prilerio.xmlife.customer.android.ui.address;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;

/**
 * The walking route from the shopper to the delivery address, drawn on the activity's map.
 */
class ShopperWalkingRouteOverlay extends WalkingRouteOverlay {

    final ShopperLocationActivity activity;

    ShopperWalkingRouteOverlay(ShopperLocationActivity activity, BaiduMap baiduMap) {
        super(baiduMap);
        this.activity = activity;
    }
}
