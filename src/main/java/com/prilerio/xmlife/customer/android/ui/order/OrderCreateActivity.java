/*
 * Drives the order confirmation screen, turning a checked cart into a placed order. onCreate reads
 * the check result, products, shop hours and address from the launching intent and asks for
 * coupons, then binds views and shows prices once a check result and user token exist. Clicks open
 * sub-screens for address, note, coupons and payment under request codes 0 to 3. Clicks also
 * toggle one-hour delivery, fetch delivery slots, or submit through OrderLogic. Replies from the
 * logic layers come back through handleStateMessage, which updates the UI, starts payment or hands
 * a new check result back to the caller.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.logic.coupon.CouponLogic;
import com.prilerio.xmlife.customer.android.logic.location.LocationLogic;
import com.prilerio.xmlife.customer.android.logic.order.OrderLogic;
import com.prilerio.xmlife.customer.android.ui.basic.BaseActivity;
import com.prilerio.xmlife.customer.android.ui.order.view.DeliverTimeCallback;
import com.prilerio.xmlife.customer.android.ui.order.view.DeliverTimeDialog;
import com.prilerio.xmlife.customer.android.utils.ArrayUtils;
import com.prilerio.xmlife.customer.android.utils.DialogUtils;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.DeliveryDay;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.coupon.ProductIdListAndReduceCash;
import com.prilerio.xmlife.dto.coupon.CouponProductComposition;
import com.prilerio.xmlife.dto.area.ResidentalDistrict;
import com.prilerio.xmlife.dto.cart.CartItem;
import com.prilerio.xmlife.dto.deal.CheckResult;
import com.prilerio.xmlife.dto.deal.DealDeliverTimeResult;
import com.prilerio.xmlife.dto.deal.DealDeliverTime;
import com.prilerio.xmlife.dto.deal.CreateDealResult;
import com.prilerio.xmlife.dto.shop.Product;

import java.util.ArrayList;
import java.util.Map;

/**
 * Implements Callback only to back the Handler that posts RefreshTask; handleMessage returns
 * false, so nothing is consumed through it.
 */
public class OrderCreateActivity extends BaseActivity implements Callback,
		OnClickListener {

	@Override
	public int getContentLayoutId() {
		return R.layout.order_create_main;
	}

	@Override
	public boolean setupTitleBar() {
		setTitleText(R.string.order_create_title);
		setBackgroundRes(R.drawable.bg_common_green_selector);
		setTextColor(getResources().getColor(R.color.font_color_white));
		setLeftButton(R.drawable.btn_title_bar_back_selector,
				new BackClickListener(this));
		return true;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return false;
	}

	/**
	 * Dispatches replies from OrderLogic and CouponLogic by message code, then always passes the
	 * message on to the base class.
	 */
	@Override
	protected void handleStateMessage(Message msg) {
		CreateDealResult payResult = null;
		
		switch (msg.what) {
		// Dismisses the loading dialog and schedules a refresh, with no other handling for this
		// code.
		case 301989889:
			releaseLoadingHelper();
			postRefreshDelayed();
			break;
		case OrderLogic.ORDER_CREATED:
			if(msg.obj instanceof CreateDealResult) {
				payResult = (CreateDealResult) msg.obj;
				// status is a set of bit flags returned by the server
				int status = payResult.getCheckResult().getCheckCode();
				// Bit 1 set with a real deal id means success and moves on to payment. With bit 1
				// but deal id -1, the coupon bit is tested before the price bit, so 0x281 shows
				// the coupon error. For example, status 0x20 without bit 1 shows the time dialog,
				// and status 0 returns the check result.
				if ((status & 1) == 1) {
					if (payResult.getDealId() != -1L) {
						showToastResId(R.string.order_create_tips_deal_success);
						startPayActivity(payResult);
					} else if ((status & 0x200) == 512) {
						showToastResId(R.string.order_create_tips_coupon_error);
					} else if ((status & 0x80) == 128) {
						showToastResId(R.string.order_create_tips_dealprice_error);
					} else {
						showToastResId(R.string.order_create_tips_deal_error);
					}
				} else if ((status & 0x20) == 32) {
					showErrorDialog(getString(R.string.order_create_tips_deliver_time_exception2));
				} else {
					// hand the new check result back to the caller
					Intent intent = new Intent();
					// The check result is returned as its string form under
					// "extra_return_check_result" with RESULT_OK, and finish() closes this screen
					// so the opener receives it.
					intent.putExtra("extra_return_check_result", payResult.getCheckResult().toString());
					setResult(RESULT_OK, intent);
					finish();
				}
			} else {
				showToastResId(R.string.return_data_not_normal);
			}
			
			// The progress dialog is dismissed on every path of this case, including when obj is
			// not a CreateDealResult.
			releaseLoadingHelper();
			
			break;
		case OrderLogic.ORDER_CREATE_FAILED:
			showToastResId(R.string.order_create_tips_deal_fail);
			releaseLoadingHelper();
			break;
		// The refresh is scheduled even when obj is not a DealDeliverTimeResult, in which case no
		// dialog opens.
		case OrderLogic.DELIVER_TIMES_LOADED:
			postRefreshDelayed();
			if(msg.obj instanceof DealDeliverTimeResult) {
				showDeliverTimes((DealDeliverTimeResult) msg.obj);
			}
			
			break;
		case OrderLogic.DELIVER_TIMES_FAILED:
			postRefreshDelayed();
			showToastResId(R.string.order_create_tips_deliver_time_error);
			break;
		case CouponLogic.COUPONS_LOADED:
			if(msg.obj instanceof CouponProductComposition) {
				couponInfo = (CouponProductComposition) msg.obj;
				// The available coupon count comes from the list size, and the selected text
				// resets to zero because a fresh coupon list invalidates earlier picks in the
				// display.
				int couponNum = couponInfo.getUserCouponVOList().size();
				couponNumText.setText(getString(R.string.order_coupon_more,couponNum));
				couponSelectedText.setText(getString(R.string.order_coupon_no_used,0));
			}
			break;
		default:
			break;
		}
		super.handleStateMessage(msg);
	}


	@Override
	protected void initLogics() {
		super.initLogics();
		orderLogic = (OrderLogic) getLogicByInterfaceClass(OrderLogic.class);
		shopInfoLogic = (LocationLogic) getLogicByInterfaceClass(LocationLogic.class);
		couponLogic = (CouponLogic) getLogicByInterfaceClass(CouponLogic.class);
	}

	/**
	 * Request code 2 is handled in onActivityResult, which on RESULT_OK closes this screen with
	 * RESULT_OK too. The deal price extra is added only when a check result was parsed.
	 */
	private void startPayActivity(CreateDealResult result) {
		Intent intent = new Intent("com.prilerio.xmlife.customer.android.ORDERPAY");
		intent.putExtra("extra_deal_result", result.toJSONString());
		if (checkResult != null) {
			intent.putExtra("extra_deal_price", checkResult.getDealPrice());
		}

		startActivityForResult(intent, 2);
	}

	/**
	 * Both slot arrays are stored in fields so the dialog callbacks can reach them later. With
	 * slots on both days, the dialog opens with two tabs showing today's slots first. With only
	 * tomorrow's slots, it opens with one tab. Without tomorrow's slots, a toast appears even if
	 * today has slots.
	 */
	private void showDeliverTimes(DealDeliverTimeResult timeResult) {

		todayDeliverTimes = timeResult.getTodayDeliverTime();
		tomorrowDeliverTimes = timeResult.getTomorrowDeliverTime();
		String[] names = null;
		DealDeliverTime[] times = null;

		// tomorrow's slots are required; a "today" tab is added only when
		// today also has slots; otherwise show tips
		if (ArrayUtils.isNotEmpty(tomorrowDeliverTimes)) {

			if (ArrayUtils.isNotEmpty(todayDeliverTimes)) {
				names = new String[]{
						getString(R.string.order_dialog_today),
						getString(R.string.order_dialog_tomorrow)};
				times = todayDeliverTimes;
				showDeliverTimeDialog(names, times);
			} else {
				names = new String[]{getString(R.string.order_dialog_tomorrow)};
				times = tomorrowDeliverTimes;
				showDeliverTimeDialog(names, times);
			}
			
		} else {
			showToastResId(R.string.order_create_tips_deliver_time_error);
		}
	}

	private void showErrorDialog(String message) {
		// Only an OK button label is passed; the second label is null.
		DialogUtils.showTwoButtonDialog(this, message, getString(R.string.dialog_btn_ok), null,
				new ErrorDialogOkListener(this));
	}

	/**
	 * Resets the time text and unchecks the chosen-time box, so the two delivery modes exclude
	 * each other. Checking sets deliverType 1 and clears hasSendTime. Unchecking sets -1, so
	 * submitOrder refuses until a mode is picked again.
	 */
	private void updateSendTimeState(boolean oneHourChecked) {
		sendTimeText.setText(R.string.order_time_set);
		otherHourCheckBox.setChecked(false);
		oneHourCheckBox.setEnabled(true);
		oneHourCheckBox.setChecked(oneHourChecked);
		if (oneHourChecked) {
			deliverType = 1;
			hasSendTime = false;
		} else {
			deliverType = -1;
		}
	}

	private void showDeliverTimeDialog(String[] names,
			final DealDeliverTime[] datas) {
		// Dismisses any dialog still showing before building a new one, so only one time dialog is
		// on screen and the field refers to it.
		if (timeDialog != null && timeDialog.isShowing()) {
			timeDialog.dismiss();
			timeDialog = null;
		}

		timeDialog = new DeliverTimeDialog(this);
		timeDialog.setTabs(names, timeItemListener);
		timeDialog.setTimeSlots(datas);
		timeDialog.setNegativeButton(getString(R.string.dialog_btn_cancel),
				new TimeDialogCancelListener(this));
		timeDialog.setPositiveButton(getString(R.string.dialog_btn_ok),
				new TimeDialogConfirmListener(this));

		timeDialog.build();
		timeDialog.show();
	}


	private TextView addressText;
	private TextView customerNameText;
	private TextView customerPhoneText;
	private TextView customerAddressText;
	private CheckBox oneHourCheckBox;
	private View addressView;
	private View oneHourView;
	private View sendTimeView;
	private View chooseCouponView;

	private View commentView;
	private TextView commentText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_address_view:
			// Without a saved address the add-address screen opens without expecting a result.
			// Otherwise the address picker opens with the current address id under request code 0.
			if (fromAddressAdd || deliveryAddress == null) {
				Intent intent = new Intent("com.prilerio.xmlife.customer.android.ADDRESSADD");
				intent.putExtra("is_action_from_order", true);
				startActivity(intent);
			} else {
				Intent intent = new Intent("com.prilerio.xmlife.customer.android.ADDRESSFORORDER");
				intent.putExtra("extra_address_id",
						deliveryAddress.getAddressId());
				startActivityForResult(intent, 0);
			}
			break;
		case R.id.order_onehour_view:
			// The one-hour box toggles only while the server time is inside shop hours. Outside
			// them it is disabled and unchecked, and a toast explains why.
			if (isWithinShopHours(getCurrentMinutes())) {
				updateSendTimeState(!oneHourCheckBox.isChecked());
			} else {
				updateOneHourEnabled();
				showToastResId(R.string.order_create_tips_shop_not_open);
			}
			break;
		case R.id.order_sendtime_view:
			// Delivery slots are fetched at most once per screen, because requestCheckResult is
			// guarded by syncRequested.
			requestCheckResult();
			break;
		case R.id.order_choose_coupon:
			openCouponPage();
			break;
		case R.id.order_comment_view:
			openNotePage();
			break;
		case R.id.order_confirm_btn:
			submitOrder();
			break;
		default:
			break;
		}
	}

	private void openNotePage() {
		Intent intent = new Intent("com.prilerio.xmlife.customer.android.ORDERNOTE");
		intent.putExtra("order_note", orderNote);
		// Request code 1 comes back in onActivityResult, which stores and shows the returned note.
		startActivityForResult(intent, 1);
		slideInFromBottom();
	}

	private void openCouponPage() {
		Intent chooseCouponIntent = new Intent("com.prilerio.xmlife.customer.android.COUPONCHOOSE");
		// The product arrays are passed as received from the intent, in the same order, so the
		// coupon page can match coupons to items by index.
		chooseCouponIntent.putExtra("extra_selected_coupon", selectedCoupons);
		chooseCouponIntent.putExtra("extra_productids", productIds);
		chooseCouponIntent.putExtra("extra_prices", productPrices);
		chooseCouponIntent.putExtra("extra_productnums", productCounts);
		if (couponInfo != null) {
			chooseCouponIntent.putExtra("extra_coupon_value",
					couponInfo.toJSONString());
		} else {
			// Without coupon data, the page opens without a coupon value. The reply to this
			// request is handled where msg.obj is a CouponProductComposition.
			couponLogic.requestCoupons(productIds, productPrices, productCounts);
		}
		// Request code 3 is handled in onActivityResult, which reads the selected coupons, the
		// reduction and an updated check result.
		startActivityForResult(chooseCouponIntent, 3);
	}


	TextView sendTimeText;
	private boolean fromAddressAdd;
	/**
	 * Shop hours are in minutes since midnight and compared with getCurrentMinutes; both are -1
	 * when the intent lacks them.
	 */
	private int shopOpenTime;
	private int shopCloseTime;
	private LocationLogic shopInfoLogic;
	private int userId;
	private String userToken;
	private String[] productIds;
	private int[] productPrices;
	private int[] productCounts;
	private int totalPrice;
	private String[] productNames;
	/**
	 * A value of 0 means no slot chosen. It is compared in milliseconds against ServerClock.now()
	 * in submitOrder.
	 */
	long deliverTime = 0l;
	int deliverType = -1;//-1: not selected; 1: within one hour; 2: chosen time
	boolean hasSendTime = false;
	DealDeliverTime[] todayDeliverTimes;
	DealDeliverTime[] tomorrowDeliverTimes;
	private DeliverTimeCallback timeItemListener = new TimeItemListener(this);
	CheckBox otherHourCheckBox;
	DeliverTimeDialog timeDialog;

	private OrderLogic orderLogic;
	private CouponLogic couponLogic;
	private CouponProductComposition couponInfo;
	private ArrayList<String> selectedCoupons;
	private Button confirmButton;
	private TextView totalPriceText;
	private TextView goodsPriceText;
	private TextView serverPriceText;
	private TextView couponPriceText;
	private TextView freeShipText;
	private TextView couponNumText;
	private TextView couponSelectedText;

	private CheckResult checkResult;

	private Address deliveryAddress;

	private String orderNote;



	/**
	 * Set on the first slot request and never cleared here, which blocks repeat requests from the
	 * send-time view.
	 */
	boolean syncRequested = false;
	private Handler handler = new Handler(this);

	private boolean isSyncRequested() {
		return syncRequested;
	}

	private void markSyncRequested() {
		this.syncRequested = true;
	}

	private void postRefreshDelayed() {
		// Schedules a RefreshTask on the main-thread handler 300 ms later.
		handler.postDelayed(new RefreshTask(this), 300);
	}

	// Submit order
	private void submitOrder() {
		// verify
		if (deliveryAddress == null) {
			showToastResId(R.string.order_create_tips_address_null);
			return;
		}
		// Checks run in a fixed order: address first, then a delivery mode of 1 or 2, then the
		// slot time for mode 2. The first failure shows its toast and stops.
		if (deliverType != 1 && deliverType != 2) {
			showToastResId(R.string.order_create_tips_deliver_time_null);
			return;
		}

		if (deliverType == 2) {
			if (deliverTime <= 0l) {
				showToastResId(R.string.order_create_tips_deliver_time_exception);
				return;
			} else if ((deliverTime - ServerClock.now()) < 3300000l) {
				showToastResId(R.string.order_create_tips_deliver_time_exception2);
				return;
			}
				
		}

		// The loading dialog is released in handleStateMessage when ORDER_CREATED or
		// ORDER_CREATE_FAILED arrives.
		showLoadingResIdWithFlag(R.string.dialog_loading, false);

		orderLogic.createOrder(
				userToken, productIds, productPrices, productCounts,
				totalPrice, deliveryAddress.getAddressId(), deliveryAddress.getContacts(),
				deliveryAddress.getPhone(), deliveryAddress.getAddressDetail(),
				orderNote, deliverTime, deliverType, hasSendTime, buildCouponIds());
	}

	/**
	 * Builds one coupon id per product, aligned by index with productIds. Each slot gets the last
	 * selected coupon whose product list holds that id, or null. For example, products [A,B] with
	 * selected [c1,c2], where c1 covers A and B and c2 covers B, give [c1,c2]. Without coupon data
	 * every slot stays null.
	 */
	private String[] buildCouponIds() {
		String[] couponIds = new String[productIds.length];
		if (couponInfo != null) {
			Map<String, ProductIdListAndReduceCash> couponInfoMap = couponInfo.getCouponId2ProductIdList();
			for (int i = 0; i < couponIds.length; i++) {
				couponIds[i] = null;
				for (String couponId : selectedCoupons) {
					ProductIdListAndReduceCash detail = couponInfoMap.get(couponId);
					if (detail.getProductIdList().contains(productIds[i])) {
						couponIds[i] = couponId;
					}
				}
			}
		}
		return couponIds;
	}

	/**
	 * Returns null for a null or empty cart. Otherwise each entry holds the joined product names,
	 * or null where an item has no product.
	 */
	private String[] extractProductNames(CartItem[] cartItems){
		
		String[] productNames = null;
		if (cartItems != null && cartItems.length > 0) {
			productNames = new String[cartItems.length];
			for (int i = 0; i < productNames.length; i++) {
				Product product = cartItems[i].getProduct();
				if (product != null) {
					productNames[i] = ShopUtils.joinStrings(product.getNames());
				}
			}
		}

		return productNames;
	}
	/**
	 * Uses shopInfoLogic and couponLogic, which initLogics assigns, so those fields must be set
	 * before this runs.
	 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		String strResult = intent.getStringExtra("extra_checkresult");
		checkResult = CheckResult.createFrom(strResult);
		
		// userId and userToken stay at 0 and null without a current district, and loadDataIfReady
		// then skips showing prices.
		ResidentalDistrict district = shopInfoLogic.getCurrentDistrict();
		if (district != null) {
			userId = district.getUserId();
			userToken = district.getUserToken();
		}
		
		productNames = extractProductNames(checkResult.getCartItems());
		
		productIds = intent.getStringArrayExtra("extra_productids");
		productPrices = intent.getIntArrayExtra("extra_prices");
		productCounts = intent
				.getIntArrayExtra("extra_productnums");
		// With both hours defaulting to -1, isWithinShopHours is true only for -1, the value
		// getCurrentMinutes returns for a time it cannot split.
		shopOpenTime = intent.getIntExtra("extra_shop_max_opentime", -1);
		shopCloseTime = intent.getIntExtra("extra_shop_min_closetime", -1);
		AppLogger.logDebug("OrderCreateActivity", "shop open time is " + shopOpenTime
				+ " and close time is " + shopCloseTime);
		deliveryAddress = Address.fromString(
				intent.getStringExtra("extra_order_address"));

		// Starts empty so buildCouponIds can loop over it before the coupon page returns anything.
		selectedCoupons = new ArrayList<String>();

		// Coupons are requested at once. The reply arrives as COUPONS_LOADED and fills couponInfo.
		couponLogic.requestCoupons(productIds, productPrices, productCounts);
	}

	private void bindViews() {
		addressText = (TextView) findViewById(R.id.order_no_address);
		customerNameText = (TextView) findViewById(R.id.order_customer_name);
		customerPhoneText = (TextView) findViewById(R.id.order_customer_phone);
		customerAddressText = (TextView) findViewById(R.id.order_customer_address);
		oneHourCheckBox = (CheckBox) findViewById(R.id.order_one_hour);
		otherHourCheckBox = (CheckBox) findViewById(R.id.order_other_hour);
		totalPriceText = (TextView) findViewById(R.id.order_total_price);
		confirmButton = (Button) findViewById(R.id.order_confirm_btn);
		confirmButton.setOnClickListener(this);
		oneHourView = findViewById(R.id.order_onehour_view);
		addressView = findViewById(R.id.order_address_view);
		sendTimeView = findViewById(R.id.order_sendtime_view);
		sendTimeText = (TextView) findViewById(R.id.order_sendtime_text);
		chooseCouponView = findViewById(R.id.order_choose_coupon);
		couponNumText = (TextView) findViewById(R.id.order_coupon_num);
		couponSelectedText = (TextView) findViewById(R.id.order_coupon_selected);
		commentView = findViewById(R.id.order_comment_view);
		commentText = (TextView) findViewById(R.id.order_comment_content);

		oneHourView.setOnClickListener(this);
		addressView.setOnClickListener(this);
		sendTimeView.setOnClickListener(this);
		commentView.setOnClickListener(this);
		chooseCouponView.setOnClickListener(this);

		freeShipText = (TextView) findViewById(R.id.order_free_ship);
		serverPriceText = (TextView) findViewById(R.id.order_server_price);
		couponPriceText = (TextView) findViewById(R.id.order_coupon_price);
		goodsPriceText = (TextView) findViewById(R.id.order_goods_price);
	}

	/**
	 * Prices, one-hour state and note are shown only with both a parsed check result and a
	 * non-empty token; otherwise the views keep their layout defaults.
	 */
	private void loadDataIfReady() {
		if (checkResult != null && !TextUtils.isEmpty(userToken)) {
			refreshOneHourState();
			showPriceDetails();
			showOrderComment();
		}
	}

	private void refreshOneHourState() {
		updateOneHourEnabled();
	}

	/**
	 * totalPrice is taken from the check result and later sent by submitOrder. The goods price is
	 * the deal price minus the ship fee, so a deal of 5000 with 500 shipping shows 4500. The
	 * coupon line starts at 0.
	 */
	private void showPriceDetails() {
		totalPrice = checkResult.getDealPrice();
		String priceStr = ShopUtils.formatPrice(this, checkResult.getDealPrice());
		int serverPrice = checkResult.getShipfee();
		totalPriceText.setText(getString(R.string.order_total_price, priceStr));

		String goodsPriceStr = ShopUtils.formatPrice(this, checkResult.getDealPrice()
				- checkResult.getShipfee());
		goodsPriceText.setText(getString(R.string.order_total_price,
				goodsPriceStr));
		priceStr = ShopUtils.formatPrice(this, serverPrice);
		serverPriceText.setText(getString(R.string.order_server_format,
				priceStr));
		couponPriceText.setText(getString(R.string.order_coupon_format, 0));
		priceStr = ShopUtils.formatPrice(this, checkResult.getFreeShipfee());
		freeShipText.setText(getString(R.string.order_free_ship, priceStr));
	}

	private void showOrderComment() {
		// The note comes from OrderLogic, so a note kept there shows again when the screen
		// reopens.
		orderNote = orderLogic.getOrderNote();
		if (!TextUtils.isEmpty(orderNote)) {
			commentText.setText(orderNote);
		}
	}

	private void requestCheckResult() {
		if (!isSyncRequested()) {
			markSyncRequested();
			orderLogic.requestDeliverTimes(
					userId, productNames);
		}
	}

	/**
	 * Inclusive on both ends. With open 540 and close 1320, 9:00 and 22:00 are inside, while 22:01
	 * (1321) is outside.
	 */
	final boolean isWithinShopHours(int time) {
		return (time >= shopOpenTime && time <= shopCloseTime);
	}

	/**
	 * Converts the formatted server time into minutes since midnight. For example, "14:35" gives
	 * 14*60+35 = 875, and any text that does not split into exactly two parts on ":" gives -1.
	 */
	final int getCurrentMinutes() {
		String strTime = DeliveryDay.TODAY.format(ServerClock.now());
		AppLogger.logDebug("OrderCreateActivity", "sync server tiem is " + strTime);
		String[] times = strTime.split(":");
		if (times == null || times.length != 2) {
			return -1;
		}

		int hours = Integer.parseInt(times[0]);
		int minutes = Integer.parseInt(times[1]);
		return hours * 60 + minutes;
	}

	/**
	 * Always unchecks the box, even inside shop hours, so a one-hour choice must be made again by
	 * clicking.
	 */
	final void updateOneHourEnabled() {
		boolean inTime = isWithinShopHours(getCurrentMinutes());
		oneHourCheckBox.setEnabled(inTime);
		oneHourCheckBox.setChecked(false);
	}

	/**
	 * Extras are read before views are bound, and both finish before loadDataIfReady, which needs
	 * the check result and the views.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		readIntentExtras();
		bindViews();
		loadDataIfReady();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1:
				if (data != null) {
					// An empty returned note shows the hint text instead of leaving old text.
					orderNote = data.getStringExtra("order_note");
					if (!TextUtils.isEmpty(orderNote)) {
						commentText.setText(orderNote);
					} else {
						commentText.setText(getString(R.string.order_comment_hint));
					}
				}
				break;
			case 2:
				// Payment finished, so this screen also reports RESULT_OK and closes.
				setResult(RESULT_OK);
				onBackPressed();
				break;
			case 3:
				// The coupon page returns the selected coupon ids, replacing the earlier list used
				// by buildCouponIds, and the total reduction.
				selectedCoupons = (ArrayList<String>) data.getExtras().get(
						"extra_selected_coupon");
				int reduceCoupon = data.getExtras().getInt(
						"extra_reduce_coupon");

				if (selectedCoupons != null && selectedCoupons.size() > 0) {
					couponSelectedText.setText(getString(
							R.string.order_coupon_used, selectedCoupons.size(),
							ShopUtils.formatPrice(this, reduceCoupon)));
				} else {
					couponSelectedText
							.setText(getString(R.string.order_coupon_no_used));
				}
				
				CheckResult newCheckResult = CheckResult.createFrom(data.getStringExtra("extra_check_result"));
				// The previous check result is kept when the page returns none, so the prices
				// below still have a source.
				if (newCheckResult != null) {
					checkResult = newCheckResult;
				}
				// update price
				serverPriceText.setText(getString(R.string.order_server_format,
						ShopUtils.formatPrice(this, checkResult.getShipfee())));
				couponPriceText.setText(getString(
						R.string.order_coupon_format,
						ShopUtils.formatPrice(this, reduceCoupon)));
				// totalPrice is updated so the next createOrder sends the price after coupons.
				totalPrice = checkResult.getDealPrice();
				totalPriceText.setText(getString(R.string.order_price_format,
						ShopUtils.formatPrice(this, totalPrice)));
				break;
			default:
				break;
			}

		}
	}
}
