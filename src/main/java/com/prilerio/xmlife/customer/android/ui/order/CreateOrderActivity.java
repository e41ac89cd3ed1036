/*
 * Shows the confirmation screen for one shop's order, which arrives as JSON. The user can pick a
 * coupon, edit a remark, confirm bulk items and submit. onCreate reads the extras, binds views,
 * puts a single DeliverySelection in the list adapter, requests available coupons and fills in the
 * price lines. Coupon choices and service-fee replies later recompute the total as deal price
 * minus couponReduce plus serviceFee. The adapter is given the activity's handler, and messages 1
 * and 2 set currentItem. Submission needs an address id and a delivery time on each selection, and
 * handleOrderResult branches on the returned check code.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializeConfig;
import com.prilerio.generic.rpc.ServerClock;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.api.ProductService;
import com.prilerio.xmlife.api.ProfileService;
import com.prilerio.xmlife.api.UserApi;
import com.prilerio.xmlife.common.AddressTag;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.security.AntiCheatChecker;
import com.prilerio.xmlife.customer.android.security.report.CheckReport;
import com.prilerio.xmlife.customer.android.ui.address.view.AddressListItem;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliverySelection;
import com.prilerio.xmlife.customer.android.ui.order.view.ChooseTimeDialog;
import com.prilerio.xmlife.customer.android.ui.order.view.VoiceCodeVerificationDialog;
import com.prilerio.xmlife.customer.android.utils.DeliveryDay;
import com.prilerio.xmlife.customer.android.utils.LocationManager.LocationInfo;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils2;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.coupon.CouponCheckResult;
import com.prilerio.xmlife.dto.coupon.CouponTemplate;
import com.prilerio.xmlife.dto.deal.AccountInfo;
import com.prilerio.xmlife.dto.deal.DealItemInfo;
import com.prilerio.xmlife.dto.deal.DealOrderInfo;
import com.prilerio.xmlife.dto.deal.DeliverySchedule;
import com.prilerio.xmlife.dto.deal.OrderSubmit;
import com.prilerio.xmlife.dto.deal.ProductDto;
import com.prilerio.xmlife.dto.json.CodeNameDto;
import com.prilerio.xmlife.dto.shop.Shop;

import java.util.ArrayList;
import java.util.List;

public class CreateOrderActivity extends TitleBarActivity implements View.OnClickListener {
    @Bind(R.id.order_customer_name)
    TextView mAddressNameTV;
    @Bind(R.id.order_customer_phone)
    TextView mAddressPhoneTV;
    @Bind(R.id.order_customer_address)
    TextView mAddressContentTV;
    @Bind(R.id.order_coupon_layout)
    View mOrderCouponLayout;
    @Bind(R.id.order_coupon_used_label)
    TextView mOrderCouponUsedLabelTV;
    @Bind(R.id.order_coupon_used_count)
    TextView mOrderCouponUsedCountTV;
    @Bind(R.id.order_coupon_discount)
    TextView mOrderCouponDiscountTV;
    @Bind(R.id.order_goods_price)
    TextView mGoodsPriceTV;
    @Bind(R.id.order_discounted_price)
    TextView mDiscountedPriceTV;
    @Bind(R.id.order_server_price)
    TextView mServerPriceTV;
    @Bind(R.id.order_coupon_price)
    TextView mCouponPriceTV;
    @Bind(R.id.order_privilege_price)
    TextView mPrivilegePriceTV;
    @Bind(R.id.order_total_price)
    TextView mOrderTotalPriceTV;
    @Bind(R.id.order_remark_view)
    TextView mOrderRemarkView;
    @Bind(R.id.order_create_bulk_layout)
    View mBulkView;
    @Bind(R.id.order_create_bulk_check)
    CheckBox mBulkCheck;
    @Bind(R.id.order_bottom_total_price)
    TextView mOrderBottomTotalPriceTV;
    /**
     * Lets requestServiceFee send only while this is false. In this class only markSubmitting
     * writes it.
     */
    boolean submitting = false;

    private InflatingAdapter adapter;

    /**
     * Parsed from the "order_check" extra. When it is null, loadOrderItems and refreshPrices do
     * nothing.
     */
    private DealOrderInfo orderCheck;

    private String addressId;

    ChooseTimeDialog chooseTimeDialog;
    VoiceCodeVerificationDialog voiceCodeDialog;

    /**
     * The selection carried by the last handler message. showChooseTime, updateCurrentItem and
     * toggleCurrentItem act on it and do nothing while it is null.
     */
    private DeliverySelection currentItem;

    /**
     * Id of the applied coupon. Null or empty means no coupon, as applyCoupon and isCouponUsable
     * treat it.
     */
    private String couponId;

    private List<CouponTemplate> coupons;
    private CouponCheckResult couponList;

    private List<DeliverySelection> orderItems;

    /**
     * Extra fee reported through onServiceFeeChanged. It is added to every total and to the
     * submitted pay price, on top of the ship fee shown in the service line.
     */
    private int serviceFee = 0;
    /**
     * Amount of the applied coupon, subtracted from the totals and the submitted pay price;
     * applyCoupon resets it to 0 when the coupon is cleared.
     */
    private int couponReduce = 0;

    /**
     * Device report read by reportOrderCache. It is replaced during submission only when the
     * chosen coupon is usable.
     */
    CheckReport priceResult = new CheckReport();

    /**
     * Reads the same keys that createIntent writes.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        addressId = intent.getStringExtra("address_id");
        orderCheck = DealOrderInfo.parseFrom(intent.getStringExtra("order_check"));
    }

    /**
     * Returns null without an order check; otherwise the order check must carry a shop.
     */
    private String getShopId() {
        return orderCheck == null ? null : orderCheck.getShop().getShopId();
    }

    /**
     * Header and footer go in before setAdapter, which older Android versions require.
     * hideCouponLayout must run after ButterKnife.bind because it uses a bound field.
     */
    private void initViews() {
        ListView listView = (ListView) findViewById(R.id.order_create_list);
        addHeaderView(listView);
        addFooterView(listView);

        ButterKnife.bind(this);

        hideCouponLayout();
        adapter = new InflatingAdapter(this, getHandler(), getItemLayoutId());
        listView.setAdapter(adapter);
    }

    /**
     * Stays hidden until onCouponListLoaded finds at least one coupon.
     */
    private void hideCouponLayout() {
        mOrderCouponLayout.setVisibility(View.GONE);
    }

    /**
     * Builds one selection for the whole order. Its time of 0 means no delivery time yet, so
     * allItemsPriced rejects submission until updateCurrentItem sets a positive time.
     */
    private void loadOrderItems() {
        if (orderCheck != null) {
            orderItems = new ArrayList<>();
            DeliverySelection item = new DeliverySelection();
            item.setTime(0L);
            item.setSchedule(orderCheck);
            orderItems.add(item);

            adapter.addItems(orderItems);
            adapter.notifyDataSetChanged();

            // 加载商品数据
            loadItemData(orderCheck);

            // 加载批量复选按钮
            showBulkOption(orderCheck);

            // The address comes from the order check, not from the "address_id" extra; that id is
            // only checked and sent on submit.
            showAddress(orderCheck.getAddress());
        }
    }

    /**
     * Fills the price lines from the order check alone, so the totals here include neither a
     * coupon nor the extra service fee. For example, product price 5000 with product discount 800
     * shows the discounted line, because 800 is above 0, and formats 4200 as the goods price.
     */
    private void refreshPrices() {
        if (orderCheck != null) {
            String priceText = ShopUtils.formatPrice(this, orderCheck.getDealPrice());
            mOrderTotalPriceTV.setText(getString(R.string.order_total_price, priceText));
            mOrderBottomTotalPriceTV.setText(getString(R.string.order_total_price, priceText));

            priceText = ShopUtils.formatPrice(this, getServiceFeeOf(orderCheck));
            mServerPriceTV.setText(getString(R.string.order_server_format, priceText));

            mCouponPriceTV.setText(getString(R.string.order_coupon_format, 0));

            int discount = orderCheck.getProductReducePrice();
            mDiscountedPriceTV.setVisibility(discount > 0 ? View.VISIBLE : View.GONE);
            mDiscountedPriceTV.setText(getString(R.string.order_discounted_price, ShopUtils.formatPrice(this, discount)));

            int privilege = orderCheck.getMemberCardReducePrice();
            mPrivilegePriceTV.setText(getString(R.string.order_95discount_format, ShopUtils.formatPrice(this, privilege)));
            boolean isPrivilegeVisible = privilege > 0;
            // The privilege title has no bound field, so it is looked up by id and hidden together
            // with its value.
            findViewById(R.id.order_privilege_title).setVisibility(isPrivilegeVisible ? View.VISIBLE : View.GONE);
            mPrivilegePriceTV.setVisibility(isPrivilegeVisible ? View.VISIBLE : View.GONE);

            int goodsPrice = orderCheck.getProductPrice();
            priceText = ShopUtils.formatPrice(this, goodsPrice - discount);
            mGoodsPriceTV.setText(getString(R.string.order_total_price, priceText));
        }
    }

    /**
     * Uses request code 2, which onActivityResult routes to applyCoupon. The current coupon id is
     * passed so the picker can show what is already applied.
     */
    private void openCouponPicker() {
        ShoppingStatsUtils.chooseCoupon(this);
        startActivityForResult(
                OrderCouponActivity.createIntent(this, couponList, couponId),
                2);
    }

    /**
     * Uses request code 3 and passes the current remark text. The edited text comes back under
     * "return_content" and replaces the remark.
     */
    private void openRemarkEditor() {
        startActivityForResult(
                ContentEditActivity.createIntent(this,
                        getString(R.string.order_remarks),
                        getString(R.string.order_remarks_tips), 20,
                        mOrderRemarkView.getText().toString()), 3);
    }

    /**
     * The first attempt sends an empty voice code.
     */
    private void submitOrder() {
        submitOrderWithVoiceCode("");
    }

    /**
     * Uploads the serialized priceResult only when it reports an emulator, a rooted device or a
     * positive score, and only when serialization produced non-blank text. If serialization
     * throws, report stays empty and nothing is sent. Upload errors are swallowed by resuming with
     * an empty Observable.
     */
    final void reportOrderCache() {
        String report = "";
        try {
            report = JSON.toJSONString(priceResult, new SerializeConfig(true)); // its fields: the report has few getters
        } catch (Exception e) {
            // ignore
        }

        if (!Boolean.TRUE.equals(priceResult.getEmulator()) && !Boolean.TRUE.equals(priceResult.getRooted())
                && priceResult.getScore() <= 0) {
            return;
        }

        if (StringUtils.isBlank(report)) {
            return;
        }
        new ProfileService().uploadVmInfo(report).onErrorResumeNext(
                rx.Observable.<Void>empty()).subscribe();
    }

    /**
     * Flags every selection without a positive time so its row can show an error, then redraws the
     * list.
     */
    private void fillMissingTimes() {
        if (orderItems != null) {
            if (!orderItems.isEmpty()) {
                for (DeliverySelection selection : orderItems) {
                    if (selection.getTime() <= 0) {
                        selection.setTimeError(true);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * orderCheck must be non-null because it is serialized right away. The keys match
     * readIntentExtras.
     */
    public static Intent createIntent(Context context, DealOrderInfo orderCheck, String addressId) {
        Intent intent = new Intent(context, CreateOrderActivity.class);
        intent.putExtra("order_check", orderCheck.toJsonString());
        intent.putExtra("address_id", addressId);
        return intent;
    }

    /**
     * Returns null for a null selection. Without a schedule, the result has a note and time but no
     * price, shop or items. The pay price is deal price minus couponReduce plus serviceFee, for
     * example 10000 - 500 + 300 = 9800.
     */
    private OrderSubmit buildSubmit(DeliverySelection selection) {
        if (selection != null) {
            OrderSubmit submit = new OrderSubmit();
            submit.setIsPrescheduled(selection.isSelected());
            submit.setDeliverTime(selection.getTime());
            submit.setNote(mOrderRemarkView.getText().toString());

            DealOrderInfo orderInfo = selection.getSchedule();
            if (orderInfo != null) {
                submit.setDealPayPrice(orderInfo.getDealPrice() - couponReduce + serviceFee);
                submit.setShopId(orderInfo.getShop().getShopId());

                // Copies id, count and unit price of each product. The list is empty, not null,
                // when the order has no items.
                List<DealItemInfo> items = new ArrayList<>();
                List<ProductDto> dealItems = orderInfo.getDealItems();
                if (dealItems != null) {
                    if (!dealItems.isEmpty()) {
                        for (int i = 0; i < dealItems.size(); i++) {
                            ProductDto dealItem = dealItems.get(i);
                            DealItemInfo item = new DealItemInfo();
                            item.setProductId(dealItem.getProductId());
                            item.setNumber(dealItem.getNum());
                            item.setPrice(dealItem.getPrice());
                            items.add(item);
                        }
                    }
                }

                submit.setOrderItems(items);
            }

            return submit;
        }

        return null;
    }

    /**
     * Returns a one-element list holding the deal id of the account's order check. accountInfo and
     * its order check must be non-null.
     */
    List<Long> extractCouponIds(AccountInfo accountInfo) {
        List<Long> couponIds = new ArrayList<>();
        couponIds.add(accountInfo.getOrderCheck().getDealId());
        return couponIds;
    }

    /**
     * The flag stored here is sent as isPrescheduled by buildSubmit and read by
     * hasUnavailableItem. Nothing happens while no item is current.
     */
    void updateCurrentItem(long deliveryTime, boolean requestPrice) {
        if (currentItem != null) {
            currentItem.setTime(deliveryTime);
            currentItem.setSelected(requestPrice);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Inflated without a parent. Clicks are disabled and the guide view is hidden, because the
     * header here only displays the address.
     */
    private void addHeaderView(ListView listView) {
        View headerView = LayoutInflater.from(this).inflate(R.layout.shopping_cart_address_header, null);
        headerView.setClickable(false);
        headerView.findViewById(R.id.address_header_guide).setVisibility(View.GONE);
        listView.addHeaderView(headerView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras must be read first because loadOrderItems and refreshPrices use orderCheck. The
        // views must exist before either of them touches the adapter or bound fields.
        readIntentExtras();
        initViews();

        loadOrderItems();
        refreshPrices();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.order_create_main2;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.order_create_title);
        setBackgroundRes(R.drawable.bg_common_green_selector);
        setTextColor(getResources().getColor(R.color.font_color_white));
        setLeftButton(R.drawable.btn_title_bar_back_selector, new CreateOrderBackListener(this));

        return true;
    }

    /**
     * Compares minutes since midnight with the shop's open and close values, inclusive at both
     * ends. For example, 14:30 gives 870, which is inside 480 to 1320. The clock is read, and
     * logged, twice.
     */
    boolean isInTimeRange(Shop shop) {
        return currentMinutes() >= shop.getOpenTime() && currentMinutes() <= shop.getCloseTime();
    }

    private void toggleCurrentItem() {
        if (currentItem != null) {
            currentItem.setExpanded(!currentItem.isExpanded());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Expects the formatted time to contain exactly one colon, as in "09:05", which gives 9 * 60 +
     * 5 = 545. Any other shape returns -1, and non-numeric parts throw NumberFormatException.
     */
    private int currentMinutes() {
        String nowStr = DeliveryDay.TODAY.format(ServerClock.now());
        AppLogger.logInfo("CreateOrderActivity", "sync server tiem is " + nowStr);

        String[] nows = nowStr.split(":");
        if (nows.length != 2) {
            return -1;
        } else {
            int hour = Integer.parseInt(nows[0]);
            int min = Integer.parseInt(nows[1]);

            return hour * 60 + min;
        }
    }

    private void addFooterView(ListView listView) {
        // Inflated against the list with attachToRoot false, so the list supplies layout
        // parameters while addFooterView does the attaching.
        View footerView = LayoutInflater.from(this)
                .inflate(R.layout.order_create_footer_view, listView, false);
        listView.addFooterView(footerView);
    }

    /**
     * The parameter shadows the orderCheck field; the promotion time comes from the field, hence
     * this.orderCheck. Any dialog already showing is closed first. The current item must have a
     * schedule with a shop.
     */
    private void showChooseTime(DeliverySchedule orderCheck) {
        if (currentItem != null) {

            dismissChooseTime();

            chooseTimeDialog = new ChooseTimeDialog(this);

            final Shop shop = currentItem.getSchedule().getShop();
            chooseTimeDialog.update(orderCheck, this.orderCheck.getProductPromotionTime());
            chooseTimeDialog.setCallback(new DeliveryTimeListener(this, shop));
            chooseTimeDialog.show();
        }
    }

    /**
     * The reference is cleared only when the dialog is showing; a hidden dialog stays referenced
     * until showChooseTime replaces it.
     */
    private void dismissChooseTime() {
        if (chooseTimeDialog != null && chooseTimeDialog.isShowing()) {
            chooseTimeDialog.dismiss();
            chooseTimeDialog = null;
        }
    }

    /**
     * The row appears only when the order needs bulk confirmation. The checkbox starts from
     * whether bulk products are included, and its state is sent as isBulk on submit.
     */
    private void showBulkOption(DealOrderInfo orderCheck) {
        boolean canBulk = orderCheck.isBulkDealNeedConfirmed();
        mBulkView.setVisibility(canBulk ? View.VISIBLE : View.GONE);
        mBulkCheck.setChecked(orderCheck.isIncludeBulkProduct());
    }

    @OnClick(R.id.order_create_bulk_layout)
    public void onBulkViewClicked() {
        // Clicking anywhere on the row flips the checkbox, not only clicking the box itself.
        mBulkCheck.setChecked(!mBulkCheck.isChecked());
    }

    final void handleDealFail() {
        showToastResId(R.string.order_create_tips_deal_fail);
        releaseLoadingHelper();
    }

    /**
     * Closes any earlier dialog before creating a new one, so at most one is shown. The dialog
     * gets the user's phone from the services.
     */
    private void showVoiceCodeDialog() {

        dismissVoiceCodeDialog();

        voiceCodeDialog = new VoiceCodeVerificationDialog(this,
                getServices().getPhoneProvider().get());
        voiceCodeDialog.setNegativeButton(getString(R.string.dialog_btn_cancel),
                new CreateOrderDismissListener(this));
        voiceCodeDialog.setPositiveButton(getString(R.string.dialog_btn_ok),
                new ConfirmDialogListener(this));

        voiceCodeDialog.show();
    }

    private void dismissVoiceCodeDialog() {
        if (voiceCodeDialog != null && voiceCodeDialog.isShowing()) {
            voiceCodeDialog.dismiss();
            voiceCodeDialog = null;
        }
    }

    /**
     * Bits are tested in order and the first match wins. For example, 0x80001 opens the pay page
     * and skips the voice dialog. 0x180000 shows the toast and then the voice dialog. 0x200 only
     * shows a toast. 0 returns the order check to the caller and finishes. The loading indicator
     * is released on every path.
     */
    void handleOrderResult(AccountInfo accountInfo) {
        DealOrderInfo orderInfo = accountInfo.getOrderCheck();
        int audit = orderInfo.getCheckCode();
        if ((audit & 0x1) == 0x1) {
            openPayPage(accountInfo);
        } else if ((audit & 0x20) == 0x20) {
            requestHelp(orderInfo.getToast());
        } else if ((audit & 0x80000) == 0x80000) {
            if ((audit & 0x100000) == 0x100000) {
                showToast(orderInfo.getToast());
            }
            showVoiceCodeDialog();
        } else {
            if ((audit & 0x200) == 0x200
                    || ((audit & 0x80) == 0x80)
                    || ((audit & 0x20000) == 0x20000)
                    || ((audit & 0x40000) == 0x40000)
                    || ((audit & 0x10000) == 0x10000)
                    || ((audit & 0x800) == 0x800)) {
                showToast(orderInfo.getToast());
            } else {
                Intent intent = new Intent();
                // The order check is passed as its toString text, while createIntent uses
                // toJsonString.
                intent.putExtra("extra_return_order_check", accountInfo.getOrderCheck().toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        releaseLoadingHelper();
    }

    /**
     * Releases the loading indicator before scheduling the delayed reset.
     */
    final void refreshAfterError() {
        releaseLoadingHelper();
        postRefresh();
    }

    private boolean isSubmitting() {
        return submitting;
    }

    private void markSubmitting() {
        this.submitting = true;
    }

    /**
     * Runs the reset runnable 300 ms later on the activity's handler instead of at once.
     */
    private void postRefresh() {
        getHandler().postDelayed(new CreateOrderResetRunnable(this), 300);
    }

    final void handleTimeError() {
        postRefresh();
        showToastResId(R.string.order_create_tips_deliver_time_error);
    }

    /**
     * Returns null rather than an empty array for a null or empty list, so loadItemData sends null
     * arrays for an order without items. A null element throws on unboxing.
     */
    private int[] toIntArray(List<Integer> integers) {
        int[] array = null;
        if (integers != null && !integers.isEmpty()) {
            int size = integers.size();
            array = new int[size];

            for (int i = 0; i < size; i++) {
                array[i] = integers.get(i);
            }
        }

        return array;
    }

    private int getServiceFeeOf(DealOrderInfo orderCheck) {
        return orderCheck != null ? orderCheck.getShipFee() : 0;
    }

    private void openPayPage(AccountInfo accountInfo) {
        // Request code 1 is answered in onActivityResult by returning RESULT_OK and going back.
        // The flag tells the pay page whether any selection is unselected.
        startActivityForResult(OrderPayActivity.createPayByDealResultIntent(this, accountInfo, hasUnavailableItem(orderItems)), 1);
    }

    /**
     * True as soon as one selection is not selected; false for a null or empty list.
     */
    private boolean hasUnavailableItem(List<DeliverySelection> items) {

        if (items != null) {
            if (!items.isEmpty()) {
                for (DeliverySelection item : items) {
                    if (!item.isSelected()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    void submitOrderWithVoiceCode(String code) {
        // The checks run in order: address id, then a non-empty list, then a time on every
        // selection. Only the last check marks rows; an empty list returns silently.
        if (TextUtils.isEmpty(addressId)) {
            showToastResId(R.string.order_create_tips_address_null);
            return;
        }

        boolean isBulk = mBulkCheck.isChecked();

        if (orderItems != null) {
            if (!orderItems.isEmpty()) {
                if (allItemsPriced(orderItems)) {

                    ShoppingStatsUtils.confirmOrder(this);

                    int hitRule = 0;

                    showLoadingResIdWithFlag(R.string.dialog_loading, false);

                    // The device report is built only when the applied coupon is usable. Its score
                    // then replaces hitRule, which otherwise stays 0 and is also the value handed
                    // to buildReport.
                    if (isCouponUsable()) {
                        priceResult = AntiCheatChecker.getInstance(this).buildReport(
                                getComponent().getDeviceId(),
                                hitRule,
                                getComponent().namePreference().get(),
                                getComponent().token(),
                                getComponent().getPackageName()
                        );
                        hitRule = priceResult.getScore();
                    }

                    // Only the first selection is submitted, matching the single selection built
                    // in loadOrderItems.
                    OrderSubmit orderSubmit = buildSubmit(orderItems.get(0));

                    // Without a location fix, 0, 0 and an empty address are sent.
                    double lon = 0;
                    double lat = 0;
                    String address = "";

                    LocationInfo locationInfo = getComponent().locationManager().getLocation();
                    if (locationInfo != null) {
                        lon = locationInfo.getLongitude();
                        lat = locationInfo.getLatitude();
                        address = locationInfo.getAddressStr();
                    }

                    subscribe(
                            new UserApi().updateProfile(
                                    addressId,
                                    orderSubmit,
                                    couponId,
                                    isBulk,
                                    hitRule,
                                    lon,
                                    lat,
                                    address,
                                    serviceFee > 0,
                                    code
                            ),
                            new CreateOrderDetailCallback(this, this));
                } else {
                    showToastResId(R.string.order_create_tips_deliver_time_null);
                    fillMissingTimes();
                }
            }
        }
    }

    /**
     * Called with the coupon list, so the row shows for one or more coupons and hides for null or
     * none.
     */
    private void updateCouponVisibility(List<CouponTemplate> couponEntities) {
        if (couponEntities == null || couponEntities.size() == 0) {
            mOrderCouponLayout.setVisibility(View.GONE);
        } else {
            mOrderCouponLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Marks the flag before subscribing, so repeated type-1 messages do not send duplicate
     * requests while it stays set.
     */
    private void requestServiceFee(String shopId) {
        if (!isSubmitting()) {
            markSubmitting();

            // 获取运费信息
            subscribe(
                    new PoiService().getDeliverTime(
                            shopId,
                            isCouponUsable()
                    ), new CreateOrderPriceCallback(this, this));
        }
    }

    private void requestHelp(String help) {
        showMessageDialog(help, new CreateOrderEmptyCallback(this));
    }

    /**
     * The service line shows ship fee plus the extra fee, for example 500 + 300 shows 800. The
     * total becomes 10000 - 1000 + 300 = 9300 for a deal price of 10000 with a coupon of 1000. The
     * fee is also stored as the first selection's count for its row. orderCheck must be non-null.
     */
    final void onServiceFeeChanged(int serviceFee) {
        this.serviceFee = serviceFee;

        String priceText = ShopUtils.formatPrice(this, getServiceFeeOf(orderCheck) + serviceFee);
        mServerPriceTV.setText(getString(R.string.order_server_format, priceText));

        priceText = ShopUtils.formatPrice(this, (orderCheck.getDealPrice() - couponReduce + serviceFee));
        mOrderTotalPriceTV.setText(getString(R.string.order_total_price, priceText));
        mOrderBottomTotalPriceTV.setText(getString(R.string.order_total_price, priceText));

        if (orderItems != null) {
            if (!orderItems.isEmpty()) {
                orderItems.get(0).setCount(serviceFee);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick({R.id.order_remark_view, R.id.order_coupon_layout})
    @Override
    public void onClick(View v) {
        // Both views reach this method through the same binding, so the view id decides which
        // editor opens.
        switch (v.getId()) {
            case R.id.order_remark_view:
                openRemarkEditor();
                break;
            case R.id.order_coupon_layout:
                openCouponPicker();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are acted on. The request codes are 1 for the pay page, 2 for the
        // coupon picker and 3 for the remark editor.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 1:
                        setResult(RESULT_OK);
                        onBackPressed();
                        break;
                    case 2: // 优惠券
                        if (data != null) {
                            // A missing discount extra counts as 0.
                            applyCoupon(data.getStringExtra("return_selected_coupon_id"),
                                    data.getIntExtra("extra_reduce_coupon", 0));
                        }
                        break;
                    case 3:
                        mOrderRemarkView.setText(data.getStringExtra(
                                "return_content"
                        ));
                        break;
                }
            default:
                break;
        }
    }

    /**
     * Builds three parallel lists, so index i in each describes the same product, and asks which
     * coupons apply. The reply goes to CreateOrderCallback.
     */
    protected void loadItemData(DealOrderInfo orderCheck) {
        List<String> productIds = new ArrayList<>();
        List<Integer> unitPrices = new ArrayList<>();
        List<Integer> quantities = new ArrayList<>();

        List<ProductDto> items = orderCheck.getDealItems();

        if (items != null) {
            if (!items.isEmpty()) {
                for (int i = 0; i < items.size(); i++) {
                    ProductDto item = items.get(i);
                    productIds.add(item.getProductId());
                    unitPrices.add(item.getPrice());
                    quantities.add(item.getNum());
                }
            }
        }

        subscribe(
                new ProductService().queryAvailableCoupons(
                        productIds.toArray(new String[0]),
                        toIntArray(unitPrices),
                        toIntArray(quantities)),
                new CreateOrderCallback(this, this));
    }

    /**
     * Protected so a subclass can supply another row layout for the adapter.
     */
    protected int getItemLayoutId() {
        return R.layout.order_create_deal_item;
    }

    @OnClick(R.id.order_confirm_btn)
    public void onOrderButtonClicked() {
        submitOrder();
    }

    @OnClick(R.id.order_server_help)
    public void onServerHelpClicked() {
        // The shop id is null when there is no order check.
        subscribe(
                new ProductApi().getFeatureTags(getShopId()), new ShippingFeeCallback(this, this));
    }

    /**
     * Schedules the reset before showing the dialog for the given schedule.
     */
    void onDeliveryTimeChosen(DeliverySchedule schedule) {
        postRefresh();
        showChooseTime(schedule);
    }

    /**
     * result must be non-null. The coupon row's visibility follows the list, and the first coupon
     * is applied automatically, so its discount shows up in the totals at once.
     */
    void onCouponListLoaded(CouponCheckResult result) {
        this.couponList = result;
        coupons = result.getUserCouponVOList();
        updateCouponVisibility(coupons);

        if (this.coupons != null) {
            if (!this.coupons.isEmpty()) {
                CouponTemplate coupon = this.coupons.get(0);
                applyCoupon(coupon.getId(), coupon.getDiscountValue());
            }
        }
    }

    private void showAddress(Address address) {
        if (address != null) {
            // Contact name shortened by truncateName with a limit of 10.
            String name = StringUtils2.truncateName(this, address.getContacts(), 10);
            mAddressNameTV.setText(name);
            mAddressPhoneTV.setText(address.getPhone());

            // City name, district and detail are joined with no separator. A missing city adds an
            // empty string.
            StringBuilder sb = new StringBuilder();
            CodeNameDto region = address.getCity();
            sb.append(region == null ? "" : region.getName());
            sb.append(address.getMapDistrictName());
            sb.append(address.getAddrdesc());
            mAddressContentTV.setText(sb.toString());
            AddressTag tag = AddressTag.fromCode(address.getLabel());
            // Icon 0 means no drawable when the label maps to no tag.
            int icon = tag != null ? AddressListItem.getLocationIcon(tag.code) : 0;
            mAddressContentTV.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        }
    }

    /**
     * An empty id clears the coupon and the total becomes deal price plus serviceFee. Otherwise
     * the reduction is stored and the total is deal price minus reduction plus serviceFee, for
     * example 10000 - 1500 + 300 = 8800. The used count always shows 1.
     */
    private void applyCoupon(String couponId, int reducePrice) {
        this.couponId = couponId;
        if (TextUtils.isEmpty(couponId)) {
            couponReduce = 0;
            mOrderCouponUsedLabelTV.setText(R.string.order_create_coupon_not_use_label);
            mOrderCouponUsedCountTV.setVisibility(View.GONE);
            if (coupons != null) {
                mOrderCouponDiscountTV.setText(getString(R.string.order_create_coupon_total_count, coupons.size()));
            }
            mCouponPriceTV.setText(getString(R.string.order_coupon_format, ShopUtils.formatPrice(this, 0)));

            String totalPrice = ShopUtils.formatPrice(this, (orderCheck.getDealPrice() + serviceFee));
            mOrderTotalPriceTV.setText(getString(R.string.order_total_price, totalPrice));
            mOrderBottomTotalPriceTV.setText(getString(R.string.order_total_price, totalPrice));
        } else {
            couponReduce = reducePrice;

            mOrderCouponUsedLabelTV.setText(R.string.order_create_coupon_used_label);
            mOrderCouponUsedCountTV.setVisibility(View.VISIBLE);
            mOrderCouponUsedCountTV.setText(getString(R.string.order_create_coupon_used_count, 1));
            mOrderCouponDiscountTV.setText(getString(R.string.order_create_coupon_discount, ShopUtils.formatPrice(this, reducePrice)));
            mCouponPriceTV.setText(getString(R.string.order_coupon_format, ShopUtils.formatPrice(this, reducePrice)));

            String totalPrice = ShopUtils.formatPrice(this, (orderCheck.getDealPrice() - reducePrice + serviceFee));
            mOrderTotalPriceTV.setText(getString(R.string.order_total_price, totalPrice));
            mOrderBottomTotalPriceTV.setText(getString(R.string.order_total_price, totalPrice));
        }
    }

    /**
     * msg.obj must be a DeliverySelection. 1 requests the service fee for that selection's shop,
     * which needs a non-null schedule and shop. 2 toggles whether its product list is expanded.
     */
    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                currentItem = (DeliverySelection) msg.obj;
                requestServiceFee(currentItem.getSchedule().getShop().getShopId());
                break;
            case 2:
                currentItem = (DeliverySelection) msg.obj;
                toggleCurrentItem();
                break;
            default:
                break;
        }

        return false;
    }

    /**
     * Returns true for an empty list. A time of 0 or less counts as not chosen.
     */
    protected boolean allItemsPriced(List<DeliverySelection> selections) {
        for (DeliverySelection selection : selections) {
            if (selection.getTime() <= 0) {
                return false;
            }
        }

        return true;
    }

    /**
     * Looks up couponId among the loaded coupons and returns that coupon's usable flag. It is
     * false with no coupons, no selected id, or an id not in the list.
     */
    protected boolean isCouponUsable() {
        if (coupons != null) {
            if (!coupons.isEmpty()) {
                if (!TextUtils.isEmpty(couponId)) {
                    for (CouponTemplate coupon : coupons) {
                        if (TextUtils.equals(coupon.getId(), couponId)) {
                            return coupon.isUsable();
                        }
                    }

                    return false;
                }
            }
        }

        return false;
    }
}
