/*
 * Records address-related user actions for analytics. Each public static method wraps its
 * arguments in an AspectJ JoinPoint and passes it to two tracker singletons, first
 * UmengTrackAspect and then UserTrackAspect. The static join point descriptors are built once in
 * the static initializer and shared by every call. Each descriptor holds the method's signature
 * and parameter names. The methods also carry MethodInfo and ParamInfo annotations with event and
 * parameter names, and they do nothing beyond tracking.
 */
package com.prilerio.xmlife.customer.android.utils.analytics;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.runtime.internal.Conversions;

import android.content.Context;

import com.prilerio.xmlife.annotation.MethodInfo;
import com.prilerio.xmlife.annotation.ParamInfo;
import com.prilerio.xmlife.aspect.UmengTrackAspect;
import com.prilerio.xmlife.aspect.UserTrackAspect;

public class AddressStats {

	static {
		// The fields below have no initializers, so values assigned here, above their
		// declarations, are not reset later during class initialization.
		initJoinPoints();
	}

	private static void initJoinPoints() {
		// In each makeMethodSig call, "9" is the modifier mask for public static. The
		// colon-separated type and name lists must match the real parameters in order, and the
		// trailing number given to makeSJP is location data only.
		Factory factory = new Factory("AddressStatsUtils.java", AddressStats.class);
		showAddressChooseListJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "showAddressChooseList", "com.prilerio.xmlife.customer.android.utils.analytics.AddressStats", "android.content.Context", "context", "", "void"), 24);
		addAddressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "addAddress", "com.prilerio.xmlife.customer.android.utils.analytics.AddressStats", "android.content.Context:java.lang.String", "context:page", "", "void"), 28);
		chooseAddressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "chooseAddress", "com.prilerio.xmlife.customer.android.utils.analytics.AddressStats", "android.content.Context:java.lang.String", "context:page", "", "void"), 32);
		switchCityJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "switchCity", "com.prilerio.xmlife.customer.android.utils.analytics.AddressStats", "android.content.Context:int", "context:cityCode", "", "void"), 36);
		searchAddressJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "searchAddress", "com.prilerio.xmlife.customer.android.utils.analytics.AddressStats", "android.content.Context:java.lang.String", "context:page", "", "void"), 40);
	}

    private static JoinPoint.StaticPart showAddressChooseListJoinPoint;
    private static JoinPoint.StaticPart addAddressJoinPoint;
    private static JoinPoint.StaticPart chooseAddressJoinPoint;
    private static JoinPoint.StaticPart switchCityJoinPoint;
    private static JoinPoint.StaticPart searchAddressJoinPoint;
	/**
	 * 统计添加收货地址数量
	 */
    @MethodInfo(name="Addnewaddress")
	public static void addAddress(Context context, @ParamInfo(name="pageName") String page) {
        // makeJP gets null for this and target because the method is static, and the remaining
        // arguments become the join point's args in declaration order.
        JoinPoint joinPoint = Factory.makeJP(addAddressJoinPoint, null, null, context, page);
        try {
            UmengTrackAspect.getInstance().track(joinPoint);
        } finally {
            // The finally block makes sure UserTrackAspect still gets the event when the Umeng
            // tracker throws, and that exception then still reaches the caller.
            UserTrackAspect.getInstance().track(joinPoint);
        }
	}

	/**
	 * 统计换地址数量
	 */
    @MethodInfo(name = "SwitchAddresss")
	public static void chooseAddress(Context context, @ParamInfo(name="pageName") String page) {
        JoinPoint joinPoint = Factory.makeJP(chooseAddressJoinPoint, null, null, context, page);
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
        JoinPoint joinPoint = Factory.makeJP(searchAddressJoinPoint, null, null, context, page);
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
        JoinPoint joinPoint = Factory.makeJP(showAddressChooseListJoinPoint, null, null, context);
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
        // The int is boxed through Conversions.intObject because join point args are Objects.
        JoinPoint joinPoint = Factory.makeJP(switchCityJoinPoint, null, null, context, Conversions.intObject(cityCode));
        try {
            UmengTrackAspect.getInstance().track(joinPoint);
        } finally {
            UserTrackAspect.getInstance().track(joinPoint);
        }
	}

}
