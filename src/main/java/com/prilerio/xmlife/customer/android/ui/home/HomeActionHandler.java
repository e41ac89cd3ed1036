/*
 * Handler that turns home-page taps, posted as Messages, into navigation on the top home fragment
 * captured at construction. Code 0 carries a whole module, code 1 carries one module item, and
 * code 2 carries any object that is only forwarded. Links that need the current shop take its id
 * from the query provider. An unrecognised item action shows an upgrade prompt. Each dispatched
 * non-null module or item is posted to the event bus afterwards, whether or not it matched.
 */
package com.prilerio.xmlife.customer.android.ui.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.prilerio.xmlife.dto.model.JsonModel;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.ui.home.modules.CrazyBuyingModule;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleDataHolder;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleHolder;
import com.prilerio.xmlife.customer.android.ui.home.modules.ModuleType;
import com.prilerio.xmlife.customer.android.ui.home.modules.SearchBarModule;
import com.prilerio.xmlife.customer.android.ui.products.QueryProvider;
import com.prilerio.xmlife.customer.android.ui.products.ShopCategoryStore;
import com.prilerio.xmlife.customer.android.utils.UpgradeMode;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.dto.banner.ColumnLayoutDto;
import com.prilerio.xmlife.dto.banner.DtoItem;
import com.prilerio.xmlife.dto.shop.Product;
import com.prilerio.xmlife.dto.shop.ProductCategory;
import com.prilerio.xmlife.dto.shop.Shop;
import com.squareup.otto.Bus;

/**
 * 应用首页的事件动作处理器
 *
 */
public class HomeActionHandler extends Handler {

	/** context */
	private final Context context;

	/** handler context */
	private final BaseHomeFragment shopContext;
	/**
	 * Its current query serves as the shop id for actions tied to the currently shown shop.
	 */
	private final QueryProvider queryProvider;

	/** event listener */
	private final Bus listener;

	public HomeActionHandler(final HomeActivityBase activity, final QueryProvider queryProvider, final Bus listener) {
		this.context = activity;
		// The top home fragment is read once here, so every later navigation goes to this same
		// fragment instance.
		this.shopContext = activity.getTopHomeFragment();
		this.queryProvider = queryProvider;
		this.listener = listener;
	}

	/**
	 * Read fresh on each call, so the id follows whatever query the provider holds at tap time.
	 */
	private String getShopId() {
		return this.queryProvider.getQuery();
	}

	/**
	 * dispatch a selected module
	 *
	 * @param holder the module holder with the selected module
	 */
	private void dispatchItem(final ModuleHolder holder) {
		// Only search-bar and crazy-buying-title modules trigger navigation; other types are just
		// posted to the bus. Each cast relies on the type string matching the module's subclass.
		ColumnLayoutDto dto = holder.module;
		if (dto != null) {
			String type = dto.getType();
			if (ModuleType.SEARCH_BAR.toString().equals(type)) {
				openSearchBar((SearchBarModule) dto);
			} else if (ModuleType.CRAZY_BUYING_TITLE.toString().equals(type)) {
				openCrazyBuying((CrazyBuyingModule) dto);
			}

			/* 发送事件 */
			notifyListener(holder);
		}
	}

	/**
	 * Dispatches a module item by its action type.
	 *
	 */
	private void dispatchAction(final ModuleDataHolder holder) {
		DtoItem dtoItem = holder.item;
		if (dtoItem != null) {
			// Starts true. An unknown urlType sets it false, and so does a FUNCTION whose name
			// openFunction does not recognise. For example, urlType "VIDEO" leads to the upgrade
			// prompt and is still posted to the bus.
			boolean matched = true;
			String action = dtoItem.getUrlType();
			if ("SHOP".equals(action)) {
				openShop(dtoItem);
			} else if ("CATEGORY".equals(action)) {
				openCategory(dtoItem);
			} else if ("HTML".equals(action)) {
				openHtml(dtoItem);
			} else if ("SKU".equals(action)) {
				openSku(dtoItem);
			} else if ("FUNCTION".equals(action)) {
				matched = openFunction(dtoItem);
			} else if ("SHOPSET".equals(action)) {
				openShopSet(dtoItem);
			} else if ("PROMOTION".equals(action)) {
				openPromotion(dtoItem);
			} else if ("ZERO_DM_SKU".equals(action)) {
				// ZERO_DM_SKU items open the same way as SKU items, from their PRODUCT param.
				openSku(dtoItem);
			} else {
				matched = false;
			}

			// Unmatched actions make the upgrade helper switch to PROMPT mode, right after the
			// toast.
			if (!matched) {
				showUpgradePrompt();
			}

			/* 发送事件 */
			notifyListener(holder);
		}
	}

	/** 开启抢购 */
	private void openCrazyBuying(final CrazyBuyingModule module) {
		if (module != null) {
			// Opens the promotion only before the module's countdown value. For example, now 1000
			// and countdown 1200 opens it, using the subtitle as the first openPromotion argument;
			// countdown 900 shows the promotion-over toast instead.
			long nowInSeconds = ServerClock.currentTime();
			if (nowInSeconds < module.getCountdown()) {
				shopContext.openPromotion(module.getSubtitle(), getShopId(), null);
			} else {
				Toast.makeText(context, R.string.promotion_is_over_prompt_message, Toast.LENGTH_SHORT).show();
			}
		}
	}

	private void openSearchBar(final SearchBarModule module) {
		// The shop id comes from the search bar's own search data, not the query provider. The
		// search name is then recorded in the shopping stats.
		shopContext.openProductSearch(module.getSearch().getShopId(), (String) null);
		ShoppingStatsUtils.openSearchGoods(module.getSearch().getName());
	}

	private void openShop(final DtoItem dtoItem) {
		final String shopId = dtoItem.getUrl();
		// The item URL is treated as a shop id. If no shop is found, or its status is 0, the
		// invalid-shop toast is shown and no navigation happens.
		final Shop shop = ShopCategoryStore.getInstance().getCategory(shopId);
		if (shop == null || shop.getStatus() == 0) {
			Toast.makeText(context, R.string.shop_invalidate, Toast.LENGTH_SHORT).show();
		} else {
			shopContext.openCategoryById(shopId);
		}
	}

	/**
	 * A null bus is allowed; posting is simply skipped.
	 */
	private void notifyListener(final Object object) {
		if (this.listener != null) {
			this.listener.post(object);
		}
	}

	private void showUpgradePrompt() {
		Toast.makeText(context, R.string.upgrade_nead_update_to_use, Toast.LENGTH_SHORT).show();
		ComponentLocator.getActivityComponent(context).getUpgradeHelper().setMode(UpgradeMode.PROMPT);
	}

	private void openCategory(final DtoItem dtoItem) {
		// With no params nothing happens. Otherwise the category built from the PRODUCTCATEGORY
		// param must belong to a shop that exists with a non-zero status, as in openShop.
		if (dtoItem.getParams() != null) {
			JsonModel dto = dtoItem.getParams().get("PRODUCTCATEGORY");
			ProductCategory productCategory = ProductCategory.createFrom(dto);

			final Shop shop = ShopCategoryStore.getInstance().getCategory(productCategory.getShopId());
			if (shop == null || shop.getStatus() == 0) {
				Toast.makeText(context, R.string.shop_invalidate, Toast.LENGTH_SHORT).show();
			} else {
				this.shopContext.openCategory(productCategory);
			}
		}
	}

	private void openHtml(final DtoItem dtoItem) {
		String url = dtoItem.getUrl();
		if (url != null) {
			// The URL is trimmed, and one that is blank after trimming is ignored. The shop id is
			// appended with '?' or '&', depending on whether a query string already exists. For
			// example, "/a" becomes "/a?shopid=7" and "/a?x=1" becomes "/a?x=1&shopid=7".
			final String realUrl = url.trim();
			if (realUrl.length() != 0) {
				StringBuilder uriBuilder = new StringBuilder(realUrl);
				if (realUrl.contains("?")) {
					uriBuilder.append('&');
				} else {
					uriBuilder.append('?');
				}
				uriBuilder.append("shopid=").append(getShopId());
				shopContext.openWebPage(uriBuilder.toString());
			}
		}
	}

	private void openSku(final DtoItem dtoItem) {
		if (dtoItem.getParams() != null) {
			// The PRODUCT param is converted to a Product and opened; an item without params does
			// nothing.
			JsonModel dto = dtoItem.getParams().get("PRODUCT");
			Product currentProduct = Product.fromConvertible(dto);
			this.shopContext.openProduct(currentProduct);
		}
	}

	private boolean openFunction(final DtoItem dtoItem) {
		// The item URL holds the function name. TextUtils.equals tolerates a null name, which
		// falls through to false, so the caller shows the upgrade prompt.
		boolean matched = true;
		String action = dtoItem.getUrl();
		if (TextUtils.equals(action, "MY_XMLIFE")) {
			shopContext.gotoProfile();
		} else if (TextUtils.equals(action, "HOTSALE")) { // 热卖
			shopContext.openBrandProducts(getShopId());
		} else if (TextUtils.equals(action, "USERCOLLECT")) { // 用户收藏列表
			shopContext.openNearbyOrLogin(getShopId());
		} else if (TextUtils.equals(action, "ALL_CATEGORY")) { // 商店的所有分类
			shopContext.openCategoryById(getShopId());
		} else if (TextUtils.equals(action, "NEARBY_BUY")) { // 周边购
			shopContext.openNearbyBuy(getShopId());
		} else if (TextUtils.equals(action, "COUPON")) { // 优惠券
			shopContext.gotoCoupons();
		} else if (TextUtils.equals(action, "PROMOTION_GROUP")) { // 活动分组
			shopContext.openPromotionGroup(getShopId());
		} else {
			matched = false;
		}
		return matched;
	}

	private void openShopSet(final DtoItem dtoItem) {
		// Params must be non-null, although only the URL is read here and passed as the category
		// name.
		if (dtoItem.getParams() != null) {
			String categoryName = dtoItem.getUrl();
			this.shopContext.openCategoryList(categoryName);
		}
	}

	private void openPromotion(final DtoItem dtoItem) {
		// The item URL is passed as the first openPromotion argument, with the current shop id and
		// a null third argument.
		String activityId = dtoItem.getUrl();
		this.shopContext.openPromotion(activityId, this.getShopId(), null);
	}

	@Override
	public void handleMessage(Message msg) {
		// 0 means a module was tapped, 1 means a module item was tapped, and 2 forwards msg.obj to
		// the bus unchanged. Other codes are ignored.
		switch (msg.what) {
			case 0:
				dispatchItem((ModuleHolder) msg.obj);
				break;

			case 1:
				dispatchAction((ModuleDataHolder) msg.obj);
				break;

			case 2:
				notifyListener(msg.obj);
				break;

			default:
				break;
		}
	}
}
