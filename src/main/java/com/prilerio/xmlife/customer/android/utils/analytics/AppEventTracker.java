/*
 * Static helpers that each record one analytics event: they open a StatsBuilder of type TYPE_UMENG
 * or TYPE_SERVER for the given context, set a fixed event id, add named parameters and call send.
 * No state is kept between calls, so they can be called in any order. Some events share one id and
 * differ only by their action parameter, as ClickShare does for a share tap and a successful
 * share.
 */
package com.prilerio.xmlife.customer.android.utils.analytics;

import android.content.Context;
import android.text.TextUtils;

public class AppEventTracker {
    public static void logShare(Context context) {
        // The action value is Chinese for share; logShareSuccess sends the same event id with the
        // value for share succeeded, so reports must split ClickShare by action.
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG).setEventId("ClickShare").addParam("action", "分享").send();
    }

    public static void logChargeCardPaySuccess(Context context, int batchId, int payWay) {
        StatsBuilder.create(context, StatsBuilder.TYPE_SERVER).setEventId("ChargeCardPaySuccess").addParam("BatchId", Integer.valueOf(batchId)).addParam("PayWay", Integer.valueOf(payWay)).send();
    }

    public static void logOrderPayFail(Context context, Long dealId, int payWay) {
        // A null deal id drops the whole event, so nothing is sent for a payment failure that has
        // no order id.
        if (dealId != null) {
            StatsBuilder.create(context, StatsBuilder.TYPE_SERVER).setEventId("OrderPayFail").addParam("DealId", dealId).addParam("PayWay", Integer.valueOf(payWay)).send();
        }
    }

    public static void logActivateSearch(Context context, String fromPage) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG).setEventId("ActivateSearch").addParam("fromPage", fromPage).send();
    }

    public static void logOpenShopHomePage(Context context, String shopId, String sourcePage) {
        StatsBuilder.create(context, StatsBuilder.TYPE_SERVER).setEventId("OpenShopHomePage").addParam("ShopId", shopId).addParam("SourcePage", sourcePage).send();
    }

    public static void logAddProductToCart(Context context, String productId, String sourcePage, String categoryId, int categoryRank) {
        StatsBuilder builder = StatsBuilder.create(context, StatsBuilder.TYPE_SERVER).setEventId("AddProductToCart").addParam("ProductId", productId).addParam("SourcePage", sourcePage);
        // Category id and rank are optional: an empty or null id and a rank of zero or below are
        // left out, so a call with ("p1", "home", null, 0) sends only ProductId and SourcePage.
        if (!TextUtils.isEmpty(categoryId)) {
            builder.addParam("ProductCategoryId", categoryId);
        }
        if (categoryRank > 0) {
            builder.addParam("ProductCategoryRank", Integer.valueOf(categoryRank));
        }
        builder.send();
    }

    public static void logShareSuccess(Context context) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG).setEventId("ClickShare").addParam("action", "分享成功").send();
    }

    public static void logScrollThroughPage(Context context, String fromPage) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG).setEventId("ScrollThroughPage").addParam("fromPage", fromPage).send();
    }

    public static void logOpenProductCategory(Context context, String categoryId, String sourcePage) {
        StatsBuilder.create(context, StatsBuilder.TYPE_SERVER).setEventId("OpenProductCategory").addParam("ProductCategoryId", categoryId).addParam("SourcePage", sourcePage).send();
    }

    public static void logDeleteFromCart(Context context) {
        // AdjustNumberInCart is sent here with an action value that is Chinese for delete.
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG).setEventId("AdjustNumberInCart").addParam("action", "删除").send();
    }

    public static void logOpenHtmlPage(Context context, String htmlUrl) {
        StatsBuilder.create(context, StatsBuilder.TYPE_SERVER).setEventId("OpenHtmlPage").addParam("HtmlUrl", htmlUrl).send();
    }

    public static void logOpenCouponPage(Context context) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG).setEventId("OpenCouponPage").send();
    }

    public static void logRegisterSuccess(Context context) {
        StatsBuilder.create(context, StatsBuilder.TYPE_UMENG).setEventId("RegisterSuccess").send();
    }
}
