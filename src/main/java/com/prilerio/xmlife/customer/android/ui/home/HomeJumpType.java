package com.prilerio.xmlife.customer.android.ui.home;

/**
 * Where a jump from the home page leads. NO_JUMP stays put.
 */
public enum HomeJumpType {

	NO_JUMP,  // 不跳转

	TO_HOME_PAGE,   // 返回应用首页

	TO_ORDER_LIST, // 到订单列表

	TO_SHOP_HOME,   // 到商店首页

	TO_SCAN_QR_CODE, // 打开扫描二维码

	TO_SHOP_SEARCH,   // 商店中搜索

	TO_WEB,   // 到网址

	TO_COUPON,

	TO_WALLET,

	TO_DM,

	TO_PROMO_CODE,

	TO_MESSAGE_CENTER;
}
