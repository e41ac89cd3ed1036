package com.prilerio.xmlife.customer.android.utils.analytics;

import android.content.Context;

import com.prilerio.xmlife.annotation.MethodInfo;
import com.prilerio.xmlife.annotation.ParamInfo;
import com.prilerio.xmlife.aspect.UmengTrackAspect;
import com.prilerio.xmlife.aspect.UserTrackAspect;

/**
 * Tracks address and city actions. Each call hands one join point to both aspects.
 */
public class AddressStats {

	static {
		initJoinPoints();
	}

	/**
	 * Must run before any tracking method reads the join point fields. The static block runs it on
	 * class load.
	 */
	private static void initJoinPoints() {
		h.a.b.b.b_2 factory = new h.a.b.b.b_2("AddressStatsUtils.java", AddressStats.class);
		// Each join point stores method name, parameter types and parameter names as fixed
		// strings. They are not read from the methods below, so a signature change there must be
		// copied here by hand.
		showAddressChooseListJoinPoint = factory.a("method-execution", factory.a("9", "showAddressChooseList", "com.prilerio.xmlife.customer.android.utils.c.a", "android.content.Context", "context", "", "void"), 24);
		addAddressJoinPoint = factory.a("method-execution", factory.a("9", "addAddress", "com.prilerio.xmlife.customer.android.utils.c.a", "android.content.Context:java.lang.String", "context:page", "", "void"), 28);
		chooseAddressJoinPoint = factory.a("method-execution", factory.a("9", "chooseAddress", "com.prilerio.xmlife.customer.android.utils.c.a", "android.content.Context:java.lang.String", "context:page", "", "void"), 32);
		switchCityJoinPoint = factory.a("method-execution", factory.a("9", "switchCity", "com.prilerio.xmlife.customer.android.utils.c.a", "android.content.Context:int", "context:cityCode", "", "void"), 36);
		searchAddressJoinPoint = factory.a("method-execution", factory.a("9", "searchAddress", "com.prilerio.xmlife.customer.android.utils.c.a", "android.content.Context:java.lang.String", "context:page", "", "void"), 40);
	}

    private static h.a.a.b_2 showAddressChooseListJoinPoint;
    private static h.a.a.b_2 addAddressJoinPoint;
    private static h.a.a.b_2 chooseAddressJoinPoint;
    private static h.a.a.b_2 switchCityJoinPoint;
    private static h.a.a.b_2 searchAddressJoinPoint;
	/**
	 * 统计添加收货地址数量
	 */
    @MethodInfo(name="Addnewaddress")
	public static void addAddress(Context context, @ParamInfo(name="pageName") String page) {
        h.a.a.a_2 joinPoint = h.a.b.b.b_2.a(addAddressJoinPoint, null, null, context, page);
        // The finally makes UserTrackAspect record the call even when UmengTrackAspect throws, and
        // that exception still reaches the caller. Every tracking method keeps this order.
        try {
            UmengTrackAspect.getInstance().track(joinPoint);
        } finally {
            UserTrackAspect.getInstance().track(joinPoint);
        }
	}

	/**
	 * 统计换地址数量
	 */
    @MethodInfo(name = "SwitchAddresss")
	public static void chooseAddress(Context context, @ParamInfo(name="pageName") String page) {
        h.a.a.a_2 joinPoint = h.a.b.b.b_2.a(chooseAddressJoinPoint, null, null, context, page);
        try {
            UmengTrackAspect.getInstance().track(joinPoint);
        } finally {
            UserTrackAspect.getInstance().track(joinPoint);
        }
	}

	/**
	 * 统计查询地址的数量
	 */
    @MethodInfo(name = "ClickSearchAddress")
	public static void searchAddress(Context context, @ParamInfo(name="pageName") String page) {
        h.a.a.a_2 joinPoint = h.a.b.b.b_2.a(searchAddressJoinPoint, null, null, context, page);
        try {
            UmengTrackAspect.getInstance().track(joinPoint);
        } finally {
            UserTrackAspect.getInstance().track(joinPoint);
        }
	}

	/**
	 * 统计点击切换地址数量
	 */
    @MethodInfo(name = "ClickToSwitchAddress")
	public static void showAddressChooseList(Context context) {
        h.a.a.a_2 joinPoint = h.a.b.b.b_2.a(showAddressChooseListJoinPoint, null, null, context);
        try {
            UmengTrackAspect.getInstance().track(joinPoint);
        } finally {
            UserTrackAspect.getInstance().track(joinPoint);
        }
	}

	/**
	 * 统计点击切换指定城市数量
	 */
    @MethodInfo(name = "SwitchCity")
	public static void switchCity(Context context, @ParamInfo(name="citycode") int cityCode) {
        h.a.a.a_2 joinPoint = h.a.b.b.b_2.a(switchCityJoinPoint, null, null, context, h.a.b.a.a_2.a(cityCode));
        try {
            UmengTrackAspect.getInstance().track(joinPoint);
        } finally {
            UserTrackAspect.getInstance().track(joinPoint);
        }
	}

}
