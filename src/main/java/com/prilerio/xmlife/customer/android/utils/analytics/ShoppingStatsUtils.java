/*
 * Declares in-shop and checkout tracking points as empty static methods that callers invoke where
 * the user acts. Each annotated method names its event in MethodInfo and the key for each tracked
 * argument in ParamInfo, so the event name and keys come from those annotation strings rather than
 * from the Java names. Parameters without ParamInfo, such as the Context ones or mDeliverDay,
 * carry no key.
 */
package com.prilerio.xmlife.customer.android.utils.analytics;

import android.content.Context;

import com.prilerio.xmlife.annotation.MethodInfo;
import com.prilerio.xmlife.annotation.ParamInfo;

/**
 * 门店内统计工具
 *
 * 方法体为空，统计由注解驱动的切面完成。
 */
public class ShoppingStatsUtils {

  /**
   * Unlike every other method here, logEvent has no MethodInfo, and none of its five parameters
   * has a ParamInfo key.
   */
  public static void logEvent(Context context, String shopId, int index, long leaveTime, String shopName) {
  }

  /**
   * Tracks two keys, shopId and index; the Context argument has no key.
   */
  @MethodInfo(name = "SwitchShop")
  public static void switchShop(Context context, @ParamInfo(name = "shopId") String shopId, @ParamInfo(name = "index") int index) {
  }

  /**
   * 统计门店内页面模块点击（各种Banner、活动等大块模块）
   *
   */
  @MethodInfo(name = "ClickBlockInsideShop")
  public static void clickModule(Context context, @ParamInfo(name = "moduleType")String moduleType,
                                 @ParamInfo(name = "index")int index,
                                 @ParamInfo(name = "urlType")String urlType,
                                 @ParamInfo(name = "url")String url,
                                 @ParamInfo(name = "shopName")String shopName,
                                 @ParamInfo(name = "shopId")String shopId) {
  }

  /**
   * The event name is spelled Searchhot, which differs from the method name clickHotKey.
   */
  @MethodInfo(name = "Searchhot")
  public static void clickHotKey(Context context, @ParamInfo(name = "shopId") String shopId,
                                 @ParamInfo(name = "shopName") String shopName,
                                 @ParamInfo(name = "hotKey") String hotKey) {
  }

  /**
   * 进入商品详情页
   *
   */
  @MethodInfo(name = "OpenGoodsDetails")
  public static void forwardProductDetail(Context context, @ParamInfo(name = "productId") String productId, @ParamInfo(name = "pageName") String pageName) {
  }

  /**
   * Carries a single key, brandName.
   */
  @MethodInfo(name = "ClickSameBrand")
  public static void clickSameBrand(Context context, @ParamInfo(name = "brandName") String brandName) {
  }

  /**
   * Carries a single key, categoryName.
   */
  @MethodInfo(name = "ClickSameCategory")
  public static void clickSameCategory(Context context, @ParamInfo(name = "categoryName") String categoryName) {
  }

  /**
   * Only a Context is passed, so this event carries no keys; S00009 below likewise leaves
   * mDeliverDay without a key.
   */
  @MethodInfo(name = "S00008")
  public static void createOrder(Context context) {
  }

  /**
   * 选择送货时间
   *
   */
  @MethodInfo(name = "S00009")
  public static void chooseDeliveryTime(Context context, String mDeliverDay) {
  }

  /**
   * 选择用券
   *
   */
  @MethodInfo(name = "ChooseCoupon")
  public static void chooseCoupon(Context context) {
  }

  /**
   * No annotated parameters, so the event carries only its name.
   */
  @MethodInfo(name = "ConfirmOrder")
  public static void confirmOrder(Context context) {
  }

  /**
   * 选择支付方式
   *
   */
  @MethodInfo(name = "Pay")
  public static void choosePayWay(Context context, @ParamInfo(name = "payType") int payWay) {
  }

  /**
   * Carries two keys, pageName and categoryId.
   */
  @MethodInfo(name = "ClickMore")
  public static void clickMore(Context context, @ParamInfo(name = "pageName") String pageName, @ParamInfo(name = "categoryId") String categoryId) {
  }

  /**
   * This ClickShelfTab event is a different name from clickShelfTab below, which differs only in
   * case and carries only categoryId instead of shopId, rank and name.
   */
  @MethodInfo(name = "ClickShelfTab")
  public static void clickShelf(Context context, @ParamInfo(name = "shopId") String shopId, @ParamInfo(name = "rank") int rank, @ParamInfo(name = "name")String name) {
  }

  /**
   * From here on the methods take no Context argument.
   */
  @MethodInfo(name = "OpenSearchGoods")
  public static void openSearchGoods(@ParamInfo(name = "pageName") String pageName) {
  }

  /**
   * Carries three keys, shopId, shopName and historyKey.
   */
  @MethodInfo(name = "SearchHistory")
  public static void searchHistory(@ParamInfo(name = "shopId") String shopId, @ParamInfo(name = "shopName") String shopName, @ParamInfo(name = "historyKey") String historyKey) {
  }

  /**
   * The key is spelled pagename here, while the other methods use pageName; the parameter ShopName
   * maps to the key shopName.
   */
  @MethodInfo(name = "checkAllShelves")
  public static void checkAllShelves(@ParamInfo(name = "shopId") String shopId, @ParamInfo(name = "shopName") String ShopName, @ParamInfo(name = "categoryId") String categoryId,
                                     @ParamInfo(name = "pagename")String pageName) {
  }

  /**
   * Carries a single key, categoryId.
   */
  @MethodInfo(name = "clickShelfTab")
  public static void clickShelfTab(@ParamInfo(name = "categoryId") String categoryId) {
  }

  /**
   * Carries two keys, brandId and brandName.
   */
  @MethodInfo(name = "clickBrandTab")
  public static void clickBrandTab(@ParamInfo(name = "brandId") String brandId, @ParamInfo(name = "brandName") String brandName) {
  }

  /**
   * Carries five keys: shopId, rank, categoryName, categoryId and pageName.
   */
  @MethodInfo(name = "OpenGoodsShelf")
  public static void openGoodsShelf(@ParamInfo(name = "shopId") String shopId, @ParamInfo(name = "rank") int rank,
                                    @ParamInfo(name = "categoryName") String categoryName, @ParamInfo(name = "categoryId") String categoryId,
                                    @ParamInfo(name = "pageName") String pageName) {
  }

  /**
   * Carries three keys, pageName, categoryId and categoryName.
   */
  @MethodInfo(name = "AddItemToCart")
  public static void addItemToCart(@ParamInfo(name = "pageName") String pageName,@ParamInfo(name = "categoryId")String categoryId,
                                   @ParamInfo(name = "categoryName")String categoryName) {
  }

  /**
   * Uses the same payType key as choosePayWay, whose Java parameter is named payWay.
   */
  @MethodInfo(name = "FailedPay")
  public static void failPay(@ParamInfo(name = "payType")int payType) {
  }

  /**
   * No parameters; the event name is written Openorder.
   */
  @MethodInfo(name = "Openorder")
  public static void openOrder() {
  }

  /**
   * No parameters, so the event carries only its name.
   */
  @MethodInfo(name = "ClickBackTop")
  public static void clickBackTop() {
  }

}
