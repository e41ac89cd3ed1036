package com.prilerio.xmlife.customer.android.utils.analytics;

import android.content.Context;
import android.text.TextUtils;

/**
 * Each call builds and sends one event at once. Null params are passed through as given.
 */
public class AppEventTracker {
    public static void logShare(Context context) {
        StatsBuilder.create(context, 1).setEventId("ClickShare").addParam("action", "分享").send();
    }

    public static void logChargeCardPaySuccess(Context context, int batchId, int payWay) {
        StatsBuilder.create(context, 0).setEventId("ChargeCardPaySuccess").addParam("BatchId", Integer.valueOf(batchId)).addParam("PayWay", Integer.valueOf(payWay)).send();
    }

    /**
     * A null dealId sends nothing, so a failed payment with no id leaves no event.
     */
    public static void logOrderPayFail(Context context, Long dealId, int payWay) {
        if (dealId != null) {
            StatsBuilder.create(context, 0).setEventId("OrderPayFail").addParam("DealId", dealId).addParam("PayWay", Integer.valueOf(payWay)).send();
        }
    }

    public static void logActivateSearch(Context context, String str) {
        StatsBuilder.create(context, 1).setEventId("ActivateSearch").addParam("fromPage", str).send();
    }

    public static void logOpenShopHomePage(Context context, String str, String str2) {
        StatsBuilder.create(context, 0).setEventId("OpenShopHomePage").addParam("ShopId", str).addParam("SourcePage", str2).send();
    }

    /**
     * ProductId and SourcePage are always sent. ProductCategoryId is sent only when non-empty, and
     * ProductCategoryRank only when above zero, so a rank of 0 or below means no rank.
     */
    public static void logAddProductToCart(Context context, String str, String str2, String str3, int i) {
        StatsBuilder addParam = StatsBuilder.create(context, 0).setEventId("AddProductToCart").addParam("ProductId", str).addParam("SourcePage", str2);
        if (!TextUtils.isEmpty(str3)) {
            addParam.addParam("ProductCategoryId", str3);
        }
        if (i > 0) {
            addParam.addParam("ProductCategoryRank", Integer.valueOf(i));
        }
        addParam.send();
    }

    /**
     * This uses the same ClickShare event id as logShare. Only the action value tells a share
     * click from a completed share.
     */
    public static void logShareSuccess(Context context) {
        StatsBuilder.create(context, 1).setEventId("ClickShare").addParam("action", "分享成功").send();
    }

    public static void logScrollThroughPage(Context context, String str) {
        StatsBuilder.create(context, 1).setEventId("ScrollThroughPage").addParam("fromPage", str).send();
    }

    public static void logOpenProductCategory(Context context, String str, String str2) {
        StatsBuilder.create(context, 0).setEventId("OpenProductCategory").addParam("ProductCategoryId", str).addParam("SourcePage", str2).send();
    }

    /**
     * Removing an item is reported under AdjustNumberInCart and is told apart only by its action
     * value.
     */
    public static void logDeleteFromCart(Context context) {
        StatsBuilder.create(context, 1).setEventId("AdjustNumberInCart").addParam("action", "删除").send();
    }

    public static void logOpenHtmlPage(Context context, String str) {
        StatsBuilder.create(context, 0).setEventId("OpenHtmlPage").addParam("HtmlUrl", str).send();
    }

    public static void logOpenCouponPage(Context context) {
        StatsBuilder.create(context, 1).setEventId("OpenCouponPage").send();
    }

    public static void logRegisterSuccess(Context context) {
        StatsBuilder.create(context, 1).setEventId("RegisterSuccess").send();
    }
}
