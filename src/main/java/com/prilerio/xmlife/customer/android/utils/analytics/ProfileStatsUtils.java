/*
 * Sends analytics events for actions on the profile screens, and every event is built with
 * StatsBuilder using TYPE_UMENG. The trackXxx methods just build and send one event. Each clickXxx
 * method also wraps its arguments in a JoinPoint built from a shared static part. After the send,
 * it hands that join point first to UmengTrackAspect and then to UserTrackAspect, whether or not
 * the send succeeded. The static parts are shared state, assigned only in initJoinPoints, which
 * the static initializer runs at class load.
 */
package com.prilerio.xmlife.customer.android.utils.analytics;

import android.content.Context;

import com.prilerio.xmlife.annotation.MethodInfo;
import com.prilerio.xmlife.annotation.ParamInfo;
import com.prilerio.xmlife.aspect.UmengTrackAspect;
import com.prilerio.xmlife.aspect.UserTrackAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class ProfileStatsUtils {

    public static final String CLICK_PERSONAL_CENTER = "OpenPersonalcenter";

    public static final String CLICK_ADDRESS = "ClickAddress";

    public static final String CLICK_MY_ORDERS = "ClickMyorders";

    public static final String CLICK_ORDER_DETAIL = "ClickOrderdetails";

    public static final String CLICK_SHARE_RED_BAG = "ClickShareRedBag";

    public static final String CLICK_PROFILE_INFO = "ClickPersonalinformation ";

    public static final String CLICK_BUY_AGAIN = "ClickBuyagain";

    public static final String CLICK_EVALUATION = "ClickCheckpraise";

    public static final String SCAN = "ClickOnlineChargeItem";

    public static final String CLICK_RECHARGE = "ClickChargecard";

    /**
     * The IDs from here down are sent only by the trackXxx methods, which build no join point and
     * never reach either tracking aspect.
     */
    public static final String SHARE = "P00007";

    public static final String PRILERIO_INTRO = "P00013";

    public static final String CHECK_NEW_USER = "P00014";

    public static final String CHOOSE_STORE = "P00016";

    public static final String CHOOSE_STORE_COVER = "P00017";


    // Builds the static join point parts used by the woven tracking methods
    private static void initJoinPoints() {
        // The Factory records the source file name and declaring class, and every static part made
        // from it below shares that context.
        Factory factory = new Factory("ProfileStatsUtils.java", ProfileStatsUtils.class);
        // Each signature gives modifiers "9" (public 1 plus static 8 in java.lang.reflect.Modifier
        // bits), then the method name and declaring class. Next come the colon-separated parameter
        // types and names, then an empty exception list and the return type void.
        profilePageJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickToProfilePage", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context", "context", "", "void"), 34);
        profileInfoJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickProfileInfo", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context", "context", "", "void"), 39);
        // For two-parameter methods the parts are joined by ':', for example Context:String with
        // names context:pageName. The order matches the arguments later passed to Factory.makeJP.
        scanJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickScan", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context:java.lang.String", "context:pageName", "", "void"), 99);
        rechargeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickRecharge", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context:int", "context:chargeId", "", "void"), 107);
        addressManagerJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickAddressManager", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context", "context", "", "void"), 44);
        myOrderJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickMyOrder", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context", "context", "", "void"), 50);
        orderDetailJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickOrderDetail", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context", "context", "", "void"), 55);
        shareJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickToShare", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context:java.lang.String", "context:pageName", "", "void"), 60);
        shareFriendsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickShareToFriends", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context:int", "context:shareType", "", "void"), 65);
        buyAgainJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickBuyAgain", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context", "context", "", "void"), 79);
        evaluationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickToEvaluation", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context", "context", "", "void"), 84);
        couponJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig(
                "9", "clickCoupon", "com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils", "android.content.Context", "context", "", "void"), 88);
    }


    static {
        // Runs once at class load, before any static method here can run, so the click methods
        // never see an unset static part. The fields declared further down have no initializers.
        // Adding one, even = null, would run after this block in textual order and wipe the
        // assigned values.
        initJoinPoints();
    }

    /**
     * Sends one event with two parameters, the String source and the int destination. No join
     * point is made, so neither aspect is called.
     */
    public static void trackShare(Context context, String from, int to) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                .setEventId(SHARE)
                .addParam("ShareFrom", from)
                .addParam("ShareTo", to)
                .send();
    }

    /**
     * Sends a bare event with no parameters. The next three methods repeat this with other IDs.
     */
    public static void trackP00013(Context context) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                .setEventId(PRILERIO_INTRO)
                .send();
    }

    public static void trackP00014(Context context) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                .setEventId(CHECK_NEW_USER)
                .send();
    }

    public static void trackP00016(Context context) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                .setEventId(CHOOSE_STORE)
                .send();
    }


    public static void trackP00017(Context context) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                .setEventId(CHOOSE_STORE_COVER)
                .send();
    }

    /**
     * Each static part holds one method's signature and is reused on every call; Factory.makeJP
     * pairs it with that call's arguments.
     */
    private static JoinPoint.StaticPart profilePageJoinPoint;
    private static JoinPoint.StaticPart addressManagerJoinPoint;
    private static JoinPoint.StaticPart myOrderJoinPoint;
    private static JoinPoint.StaticPart orderDetailJoinPoint;
    private static JoinPoint.StaticPart shareJoinPoint;
    private static JoinPoint.StaticPart shareFriendsJoinPoint;
    private static JoinPoint.StaticPart buyAgainJoinPoint;
    private static JoinPoint.StaticPart evaluationJoinPoint;
    private static JoinPoint.StaticPart couponJoinPoint;
    private static JoinPoint.StaticPart profileInfoJoinPoint;
    private static JoinPoint.StaticPart scanJoinPoint;
    private static JoinPoint.StaticPart rechargeJoinPoint;

    @MethodInfo(name = CLICK_PERSONAL_CENTER)
    public static void clickToProfilePage(Context context) {
        // Both this and target are null because the method is static. The argument list holds only
        // the context, matching the one-parameter signature.
        JoinPoint point = Factory.makeJP(profilePageJoinPoint, null, null, context);
        // The nested try/finally blocks fix the order: the Umeng aspect gets the join point first,
        // then the user aspect. Both run even if send throws, and the user aspect still runs if
        // the Umeng aspect throws. An exception thrown from a finally block replaces any earlier
        // one.
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(CLICK_PERSONAL_CENTER)
                        .send();
            } finally {
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }

    @MethodInfo(name = CLICK_ADDRESS)
    public static void clickAddressManager(Context context) {
        // Same shape as clickToProfilePage; only the static part and the event ID differ.
        JoinPoint point = Factory.makeJP(addressManagerJoinPoint, null, null, context);
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(CLICK_ADDRESS)
                        .send();
            } finally {
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }

    @MethodInfo(name = CLICK_MY_ORDERS)
    public static void clickMyOrder(Context context) {
        // The join point is created before the event is built, so it exists for both finally
        // blocks even when the event building fails.
        JoinPoint point = Factory.makeJP(myOrderJoinPoint, null, null, context);
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(CLICK_MY_ORDERS)
                        .send();
            } finally {
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }

    @MethodInfo(name = CLICK_ORDER_DETAIL)
    public static void clickOrderDetail(Context context) {
        // Same pattern again, with the order-detail static part and event ID.
        JoinPoint point = Factory.makeJP(orderDetailJoinPoint, null, null, context);
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(CLICK_ORDER_DETAIL)
                        .send();
            } finally {
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }


    @MethodInfo(name = CLICK_SHARE_RED_BAG)
    public static void clickShareToFriends(Context context, @ParamInfo(name = "shareType") int shareType) {
        // Conversions.intObject boxes shareType for the join point's argument array. The event
        // built below carries no parameter, so only the aspects receive shareType.
        JoinPoint point = Factory.makeJP(shareFriendsJoinPoint, null, null, context, Conversions.intObject(shareType));
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(CLICK_SHARE_RED_BAG)
                        .send();
            } finally {
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }

    @MethodInfo(name = CLICK_BUY_AGAIN)
    public static void clickBuyAgain(Context context) {
        // Single-argument join point again, so the args array has just the context.
        JoinPoint point = Factory.makeJP(buyAgainJoinPoint, null, null, context);
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(CLICK_BUY_AGAIN)
                        .send();
            } finally {
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }

    @MethodInfo(name = CLICK_EVALUATION)
    public static void clickToEvaluation(Context context) {
        // Same two-stage tracking as above; the event ID is CLICK_EVALUATION.
        JoinPoint point = Factory.makeJP(evaluationJoinPoint, null, null, context);
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(CLICK_EVALUATION)
                        .send();
            } finally {
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }

    @MethodInfo(name = CLICK_PROFILE_INFO)
    public static void clickProfileInfo(Context context) {
        // Uses profileInfoJoinPoint, whose signature was the second one built in initJoinPoints.
        JoinPoint point = Factory.makeJP(profileInfoJoinPoint, null, null, context);
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(CLICK_PROFILE_INFO)
                        .send();
            } finally {
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }

    @MethodInfo(name = SCAN)
    public static void clickScan(Context context, @ParamInfo(name = "pageName") String pageName) {
        // pageName goes both into the join point arguments and into the event's PageName
        // parameter, so both tracking paths see the same value.
        JoinPoint point = Factory.makeJP(scanJoinPoint, null, null, context, pageName);
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(SCAN)
                        .addParam("PageName", pageName)
                        .send();
            } finally {
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }

    @MethodInfo(name = CLICK_RECHARGE)
    public static void clickRecharge(Context context, @ParamInfo(name = "chargeCardId") int chargeId) {
        // chargeId is boxed for the join point and also added as ChargeId to the event. For
        // example, chargeId 5 becomes Integer 5 in the args array and int 5 in addParam.
        JoinPoint point = Factory.makeJP(rechargeJoinPoint, null, null, context, Conversions.intObject(chargeId));
        try {
            try {
                StatsBuilder.create(context, StatsBuilder.TYPE_UMENG)
                        .setEventId(CLICK_RECHARGE)
                        .addParam("ChargeId", chargeId)
                        .send();
            } finally {
                // As in the other click methods, this runs even when send throws, and only
                // afterwards does the outer finally call the user aspect.
                UmengTrackAspect.getInstance().track(point);
            }
        } finally {
            UserTrackAspect.getInstance().track(point);
        }
    }
}
