/*
 * Runs the order payment screen: shows the deal price against the account balance and lets the
 * user pay from the balance, Alipay or WeChat. onCreate reads the intent extras, which fill
 * dealPrice and payAmount, then draws the price views and asks the server which pay channels to
 * offer. The confirm button sends a pay check, and handlePayResult branches on the returned code:
 * it finishes the payment, shows a dialog or hands the returned parameters to a third-party SDK.
 * WeChat results come back as an Otto event, and Alipay results through a listener set on the
 * Alipay singleton, which onDestroy clears. payChannel is shared state between the selection rows,
 * the balance check and the result handling.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.api.TradeService;
import com.prilerio.xmlife.api.UserApi;
import com.prilerio.xmlife.api.UserProfileService;
import com.prilerio.xmlife.common.PaymentType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.alipay.AlipayUtils;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.account.view.RechargeCardDialog;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.ui.order.bean.ItemHolder;
import com.prilerio.xmlife.customer.android.ui.order.view.OrderPaymentItem;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartManager;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.prilerio.xmlife.customer.android.utils.analytics.ShoppingStatsUtils;
import com.prilerio.xmlife.customer.android.wxapi.WxPayRequestFactory;
import com.prilerio.xmlife.dto.deal.AccountInfo;
import com.prilerio.xmlife.dto.deal.DealOrderInfo;
import com.prilerio.xmlife.dto.deal.PayResult;
import com.prilerio.xmlife.dto.deal.ProductDto;
import com.prilerio.xmlife.dto.payment.BatchInfo;
import com.prilerio.xmlife.dto.payment.PayWayConfig;
import com.prilerio.xmlife.dto.payment.PaymentConfig;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 付款Activity
 */
public class OrderPayActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind (R.id.order_pay_total_price)          TextView mOrderPayTotalPriceTV;
                                                                    // 需付款总额

    @Bind (R.id.order_pay_balance)              TextView mOrderPayBalanceTV;
                                                                    // 当前账户余额

    @Bind(R.id.order_pay_balance_title)         TextView mOrderPayBalanceTitleTV;
                                                                    // 账户余额标题

    @Bind (R.id.order_pay_balance_enough)       TextView mOrderPayBalanceEnoughTV;
                                                                    // 余额是否足够

    @Bind (R.id.order_pay_need_third_part)      LinearLayout mOrderPayNeedThirdLayout;
                                                                    // 用第三方支付布局，余额不足时显示

    @Bind (R.id.order_pay_third_part)           TextView mOrderPayThirdPartTV;
                                                                    // 用第三方支付总额

    @Bind (R.id.order_pay_confirm_btn)          Button mConfirmBtn;
                                                                    // 提交支付按钮

    @Bind (R.id.order_payment_recharge)         OrderPaymentItem mRechargeView;
                                                                    // 使用V券选择栏

    @Bind (R.id.order_payment_alipay_client)    OrderPaymentItem mAlipayClientView;
                                                                    // 支付宝客户端支付选择栏

    @Bind (R.id.order_payment_weixin_client)    OrderPaymentItem mWeixinClientView;
                                                                    // 微信支付选择栏

    int payType = 1;

    /**
     * In pay type 1 this comes from the parsed order check; in pay type 2 it comes from the
     * deal_id extra, which defaults to 0.
     */
    Long dealId;

    /**
     * Set only for pay type 1; onPaySuccess touches it only in that case.
     */
    private ShoppingCartManager shoppingCart;

    /**
     * 0 means balance only, 1 Alipay and 2 WeChat, as the two select methods set it;
     * showBalanceEnough puts it back to 0 whenever the balance covers the price.
     */
    int payChannel = 0;
                                                                    // 第三方支付方式
    private AccountInfo dealResult;

    /**
     * The account balance in pennies; the initial 10000 stays only when pay_type is neither 1 nor
     * 2.
     */
    private int payAmount = 10000;

    /**
     * The deal price in pennies, or -1 when the deal_price extra is missing.
     */
    private int dealPrice;

    private boolean hasTodayDeal;

    private RechargeCardDialog privilegeDialog; 
                                                                    // 优惠券弹出窗口

    boolean privilegeChanged;

    private IWXAPI wxApi;

    /**
     * Pay type 1 rebuilds the deal result from JSON and takes the balance from it, storing that
     * balance locally right away. Pay type 2 has only a deal id and reads the balance from local
     * storage instead. Any other pay type leaves every field at its initial value.
     */
    private void readIntentExtras() {

        String dealResultJson = getIntent().getStringExtra("deal_result");
        payType = getIntent().getIntExtra("pay_type", 1);
        if (1 == payType) {
            dealResult = AccountInfo.fromString(dealResultJson);
            dealId = dealResult.getOrderCheck().getDealId();
            payAmount = dealResult.getBalance();
            dealPrice = getIntent().getIntExtra("deal_price", -1);
            hasTodayDeal = getIntent().getBooleanExtra("has_todaydeal", false);

            saveBalance(payAmount);
            shoppingCart = getServices().getShoppingCartManager();
        } else if (2 == payType){
            dealId = getIntent().getLongExtra("deal_id", 0L);
            payAmount = getComponent().customerAccessor().getBalance();
            dealPrice = getIntent().getIntExtra("deal_price", -1);
        }

    }

    /**
     * The recharge row is shown as a non-payment entry, so it never takes part in the checked
     * state of the two third-party rows.
     */
    private void initPaymentItems() {
        mRechargeView.setPaymentInfo(R.drawable.icon_wallet_new, R.string.order_pay_recharge, R.string.order_pay_recharge_desc);
        mRechargeView.setPaymentDescTextColor(R.color.font_color_brand);
        mRechargeView.setIsPayment(false);

        mAlipayClientView.setPaymentInfo(R.drawable.img_zhifubao,
                                        R.string.order_pay_alipay_client,
                                        R.string.order_pay_alipay_client_desc);

        mWeixinClientView.setPaymentInfo(R.drawable.img_wechat,
                                        R.string.order_pay_weixin_client,
                                        R.string.order_pay_weixin_client_desc);
    }

    /**
     * The price views must be drawn after readIntentExtras, because they read dealPrice and
     * payAmount; the channel list loads asynchronously and may select a row later.
     */
    private void refreshPriceViews() {
        showTotalPrice(dealPrice);
        setDealAmount(payAmount);
        loadPaymentChannels();
    }

    private void showTotalPrice(int pricePennies) {
        String formatPrice = ShopUtils.formatPrice(this, pricePennies);
        mOrderPayTotalPriceTV.setText(getString(R.string.order_pay_total_price_value, formatPrice));
    }

    private void showBalance(int pricePennies) {
        String formatPrice = ShopUtils.formatPrice(this, pricePennies);
        mOrderPayBalanceTV.setText(getString(R.string.order_pay_balance_value, formatPrice));
    }

    /**
     * The argument is the shortfall. For example, a price of 2500 with a balance of 1000 gives
     * 1500, so the third-party section is shown with 1500 formatted; a shortfall of 0 hides it and
     * clears the chosen channel.
     */
    private void showBalanceEnough(int pricePennies) {        
        if (pricePennies > 0) {
            String formatPrice = ShopUtils.formatPrice(this, pricePennies);   
            mOrderPayBalanceEnoughTV.setText(R.string.order_pay_balance_not_enough);
            mOrderPayNeedThirdLayout.setVisibility(View.VISIBLE);
            mOrderPayThirdPartTV.setText(getString(R.string.order_pay_balance_value, formatPrice));
        } else {
            payChannel = 0;
            mOrderPayBalanceEnoughTV.setText(R.string.order_pay_balance_enough);
            mOrderPayNeedThirdLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Extra keys and the pay type value must match what readIntentExtras reads.
     */
    public static Intent createPayByDealIdIntent(Context context, long dealId, int dealPrice) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("pay_type", 2);
        intent.putExtra("deal_id", dealId);
        intent.putExtra("deal_price", dealPrice);
        return intent;
    }

    /**
     * The deal price is copied out of the order check here, so readIntentExtras never has to read it
     * from the parsed JSON.
     */
    public static Intent createPayByDealResultIntent(Context context, AccountInfo dealResult, boolean hasTodayDeal) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        intent.putExtra("pay_type", 1);        
        intent.putExtra("deal_result", dealResult.toJsonString());
        intent.putExtra("deal_price", dealResult.getOrderCheck().getDealPrice());
        intent.putExtra("has_todaydeal", hasTodayDeal);
        return intent;
    }

    private void loadPaymentChannels() {
        UserProfileService service = new UserProfileService();
        subscribe(service.getPayWayDetails(), new OrderPayDetailCallback(this, this));
    }

    /**
     * The saved pay type wins when it is positive; otherwise the server default is used. Each
     * entry in the status list shows or hides its row. Code 1 is Alipay and code 2 is WeChat, and
     * only an enabled row whose code matches the preferred type is selected. A null config changes
     * nothing.
     */
    void applyPayChannels(PayWayConfig config) {
        if (config != null) {
            mRechargeView.setVisibility(config.isTopupEnabled() ? View.VISIBLE : View.GONE);

            Integer savedPayType = getSavedPayType();
            int codePayType = 0;            
            if (savedPayType != null && savedPayType > 0) {
                codePayType = savedPayType;
            } else {
                codePayType = config.getDefaultPayWay();
            }

            List<PaymentConfig> pool = config.getPayWayStatusList();
            if (pool != null && !pool.isEmpty()) {
                for (PaymentConfig item : pool) {
                    int code = item.getPayWay();
                    if (code == 1) {
                        boolean enabled = item.isEnabled();
                        mAlipayClientView.setVisibility(enabled ? View.VISIBLE : View.GONE);
                        if (enabled && code == codePayType) {
                            selectAlipayPayment(true);
                        }
                    } else if (code == 2) {
                        boolean enabled = item.isEnabled();
                        mWeixinClientView.setVisibility(enabled ? View.VISIBLE : View.GONE);
                        if (enabled && code == codePayType) {
                            selectWeixinPayment(true);
                        }
                    }

                }
            }
        }
    }

    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    /**
     * This writes the balance to local storage only; the on-screen balance text is not redrawn.
     */
    final void saveBalance(int balance) {
        getComponent().customerAccessor().setBalance(balance);
    }

    /**
     * Reads the pay channel that saveSelectedPayType stored after an earlier successful payment.
     */
    private Integer getSavedPayType() {
        return getServices().getCountProvider().get();
    }

    /**
     * Never negative: a price of 2500 with a balance of 3000 gives 0, and a balance of 1000 gives
     * 1500.
     */
    private int getShortfall() {
        return dealPrice > payAmount ? dealPrice - payAmount : 0;
    }

    private void confirmAbandonPayment() {
        String msg = getString(R.string.order_pay_dialog_abandon_payment);
        showSingleButtonDialog(msg, new PayFinishCallback(this));
    }

    private void showPayTimeout() {
        String msg = getString(R.string.order_pay_dialog_pay_timeout);
        showMessageDialog(msg, new PayTimeoutCallback(this));
    }

    final void showPrivilegeChanged() {
        String msg = getString(R.string.order_pay_dialog_privilege_changed);
        showSingleButtonDialog(msg, new PrivilegeChangedCallback(this));
    }

    private void showLoadingAndFetch() {
        showLoadingResIdWithFlag(R.string.dialog_loading, false);
        fetchBalanceInfo();

    }

    /**
     * The dialog is cleared only when it is showing; a hidden dialog is kept and reused by
     * showPrivilegeList.
     */
    private void dismissPrivilegeDialog() {
        if (privilegeDialog != null && privilegeDialog.isShowing()) {
            privilegeDialog.dismiss();
            privilegeDialog = null;
        }
    }

    private boolean isBalanceEnough() {
        int shortfall = getShortfall();
        return shortfall == 0;
    }

    private boolean isAnyThirdPartyChecked() {
        return mAlipayClientView.isPaymentChecked() || mWeixinClientView.isPaymentChecked();
    }

    /**
     * Called after a WeChat success, with the same deal id that the pay check used.
     */
    final void queryDealStatus() {
        UserApi service = new UserApi();
        subscribe(service.deleteUser(dealId), new OrderPayVoidCallback(this, this));
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.order_pay_main;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.order_pay_title);
        setTextColor(getResources().getColor(R.color.font_color_white));
        setLeftButton(R.drawable.btn_title_bar_back_selector, new OrderPayBackListener(this));
        return true;
    }

    /**
     * The bind must come before readIntentExtras and the view setup, since both touch the injected
     * views. The WeChat API is needed only later, when a pay result asks for WeChat.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        readIntentExtras();
        initPaymentItems();
        refreshPriceViews();
        initWxApi();

    }

    /**
     * The recharge row fetches charge card batches instead of selecting a channel. Tapping a
     * third-party row toggles it, and the other row is unchecked either way.
     */
    @Override
    @OnClick({R.id.order_payment_recharge, R.id.order_payment_alipay_client,
            R.id.order_payment_weixin_client, R.id.order_pay_confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_payment_recharge: {
                showLoadingAndFetch();
                break;
            }
            case R.id.order_payment_alipay_client: {
                selectAlipayPayment(!mAlipayClientView.isPaymentChecked());
                break;
            }
            case R.id.order_payment_weixin_client: {
                selectWeixinPayment(!mWeixinClientView.isPaymentChecked());
                break;
            }
            case R.id.order_pay_confirm_btn: {
                // Confirming is blocked only when the balance is short and no third-party row is
                // checked. Otherwise the current payChannel is sent, which can be 0 for a pure
                // balance payment.
                if (!isBalanceEnough() && !isAnyThirdPartyChecked()) {
                    showMessageDialog(getString(R.string.order_pay_tips_use_one_payment), new EmptyPayCallback(this));
                    return;
                }
                payOrder(payChannel);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Creates the dialog on first use, then replaces its items on every call, whether it was
     * already showing or not.
     */
    void showPrivilegeList(List<BatchInfo> privileges) {
        if (privilegeDialog == null) {
            privilegeDialog = new RechargeCardDialog(this);
        }
        if (!privilegeDialog.isShowing()) {
            privilegeDialog.show();
        }
        privilegeDialog.setItems(privileges);
    }

    /**
     * Selecting or unselecting WeChat always unchecks Alipay, so at most one third-party row is
     * checked at a time.
     */
    private void selectWeixinPayment(boolean checked) {
        payChannel = checked ? 2 : 0;
        mAlipayClientView.setPaymentChecked(false);
        mWeixinClientView.setPaymentChecked(checked);

        mConfirmBtn.setText(R.string.order_pay_confirm_btn);
    }

    private void selectAlipayPayment(boolean checked) {
        payChannel = checked ? 1 : 0;
        mAlipayClientView.setPaymentChecked(checked);
        mWeixinClientView.setPaymentChecked(false);

        mConfirmBtn.setText(R.string.order_pay_confirm_btn);
    }

    private void checkAndSubmitOrder() {
        if (isLoggedIn()) {
            showLoadingResIdWithFlag(R.string.dialog_loading, true);
            submitOrderRequest();
        }
    }

    private void submitOrderRequest() {
        UserProfileService service = new UserProfileService();
        subscribe(service.getCustomerBalanceInfo(buildPrivilegeIds()), new PayStatusCallback(this, this));
    }

    /**
     * Returns null when there is no deal result, as in pay type 2; otherwise it returns one
     * product id per deal item, or an empty list when the deal has no items.
     */
    private List<String> buildPrivilegeIds() {
        List<String> privilegeIds = null;
        if (dealResult != null && dealResult.getOrderCheck() != null) {
            DealOrderInfo orderInfo = dealResult.getOrderCheck();
            if (orderInfo != null) {
               privilegeIds = new ArrayList<>();
               List<ProductDto> products = orderInfo.getDealItems();
               if (products != null && !products.isEmpty()) {
                   for (ProductDto product : products) {
                       privilegeIds.add(product.getProductId());
                   }
               }
            }
        }
        return privilegeIds;
    }
    
    private void fetchBalanceInfo() {
        TradeService service = new TradeService();
        subscribe(service.getChargeCardBatches(), new OrderPayBatchCallback(this, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // On result code 1 the privilege dialog is closed, the returned privilege-changed flag
            // is kept, and the order is resubmitted if the user is logged in; other request codes
            // are ignored.
            switch (requestCode) {
                case 1:
    
                    dismissPrivilegeDialog();

                    if (data != null) {
                        privilegeChanged = data.getBooleanExtra("return_privilege_changed", false);
                    }

                    checkAndSubmitOrder();

                    break;
            }
            
        }
    }

    /**
     * Back never finishes the screen directly; it goes through the abandon-payment dialog and its
     * callback.
     */
    @Override
    public void onBackPressed() {
        confirmAbandonPayment();
    }

    /**
     * Keeps the field, the screen and local storage in step, then recomputes the shortfall from
     * the new balance.
     */
    final void setDealAmount(int pricePennies) {

        payAmount = pricePennies;

        // 显示新的余额
        showBalance(pricePennies);

        // 保存本地最新账户余额
        saveBalance(pricePennies);

        // 显示新的余额对比
        int shortfall = getShortfall();
        showBalanceEnough(shortfall);

    }

    private void saveSelectedPayType(int payType) {
        getServices().getCountProvider().set(payType);
    }

    /**
     * Same clamp as getShortfall but against the given amount: a price of 2500 and a new amount of
     * 1000 leave 1500 to show in the dialog.
     */
    private int getRemainingAmount(int newPrice) {
        return dealPrice > newPrice ? dealPrice - newPrice : 0;
    }

    private void showNoEnoughBalance(int newPrice) {
        int remain = getRemainingAmount(newPrice);
        String formatMoney = ShopUtils.formatPrice(this, remain);
        String msg = getString(R.string.order_pay_dialog_no_enough_balance, formatMoney);
        showMessageDialog(msg, new PayRetryCallback(this, newPrice));
    }

    private void showNeedThirdPart(int newPrice) {
        String msg = getString(R.string.order_pay_dialog_no_need_pay_by3rd_part);
        showMessageDialog(msg, new NeedThirdPartCallback(this, newPrice));
    }

    /**
     * A channel of 0 is never saved, so a pure balance payment keeps the previously stored
     * preference.
     */
    final void onPaySuccess() {
        // 设置未完成flag
        saveUncompletedFlag(this);

        // 保存最新支付选择
        if (payChannel != 0) {
            saveSelectedPayType(payChannel);
        }

        // 移除本地购物车中的商品
        if (dealResult != null && 1 == payType) {
           shoppingCart.removeProducts(dealResult.getOrderCheck().getProducts());
        }

        // 跳转到首页
        // the open home (CLEAR_TOP), not a new one over the paid order's screens
        startActivity(HomeActivity.createOrderListIntent(this, hasTodayDealFlag(), dealId).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

    }

    private boolean hasTodayDealFlag() {
        return hasTodayDeal;
    }

    private void saveUncompletedFlag(Context context) {
        SharedPreferences sp = getServices().getPreferences();
        sp.edit().putBoolean("deal_uncompleted", true).apply();
    }

    /**
     * Sets RESULT_OK even on failure before closing the screen.
     */
    final void onPayFailed() {
        releaseLoadingHelper();
        showToastResId(R.string.order_pay_tips_check_pay_fail);
        AppEventTracker.logOrderPayFail(this, dealId, payChannel);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The server is told whether the balance alone covers the price, which channel is chosen and
     * which pay type started the screen; the chosen channel is also recorded for stats.
     */
    private void payOrder(int channel) {

        showLoadingResIdWithFlag(R.string.dialog_loading, false);

        PoiService service = new PoiService();
        subscribe(service.checkPay(dealId, isBalanceEnough(), channel, PaymentType.fromCode(payType)),
                new OrderPayRequestCallback(OrderPayActivity.this, this));

        ShoppingStatsUtils.choosePayWay(this, payChannel);

    }

    /**
     * The loading dialog is released first for every code. Code 1 with no channel deducts the
     * price locally: a balance of 3000 and a price of 2500 store 500. Code 2 passes the returned
     * third-party parameters to the chosen SDK and does nothing when the channel is 0. Code 20
     * shows a mismatch toast but still counts as success. Codes that are not handled here only
     * release the loading dialog.
     */
    void handlePayResult(PayResult result) {

        releaseLoadingHelper();

        int code = result.getCode();
        if (code == 1) {
            switch (payChannel) {
                case 0:
                    saveBalance(payAmount - dealPrice);
                    break;
                default:
                    break;
            }
            onPaySuccess();
        } else if (code == 4) {
            showNoEnoughBalance(result.getBalance());
        } else if (code == 5) {
            showNeedThirdPart(result.getBalance());
        } else if (code == 6) {
            showToastResId(R.string.order_pay_tips_deal_no_need_pay);
        } else if (code == 10) {
            // With no channel chosen, the channel name in the message is empty.
            String paymentStr = "";
            if (payChannel == 1) {
                paymentStr = getString(R.string.order_pay_alipay_client);
            } else if (payChannel == 2) {
                paymentStr = getString(R.string.order_pay_weixin_client);
            }
            showToast(getString(R.string.order_pay_tips_channel_closed, paymentStr));
        } else if (code == 2) {
            switch (payChannel) {
                case 1:
                    payByAlipay(result.getThirdpartPayResult());
                    break;
                case 2:
                    payByWeixin(result.getThirdpartPayResult());
                    break;
            }
        } else if (code == 20) {
            showToastResId(R.string.order_pay_tips_balance_mismatch);
            onPaySuccess();
        } else if (code == 3) {
            showPayTimeout();
        }
    }

    /**
     * The listener is set on the shared Alipay instance before pay, so the result reaches this
     * activity; onDestroy removes it again.
     */
    private void payByAlipay(String aliPayParam) {
        AppLogger.logInfo("OrderPayActivity", "aliPayResult: " + aliPayParam);
        AlipayUtils alipayUtils = AlipayUtils.getInstance();
        alipayUtils.setListener(new AlipayResultListener(this));
        alipayUtils.pay(this, aliPayParam);
    }

    /**
     * The ext data string tags the request so that onWXPayEvent can pick out its own result.
     */
    private void payByWeixin(String weixinParam) {

        if (wxApi.isWXAppInstalled()) {
            PayReq req = WxPayRequestFactory.createPayRequest(weixinParam, "ext_data_payment");
            if (req != null) {
                wxApi.sendReq(req);
            } else {
                showToastResId(R.string.order_pay_tips_wx_call_failed);
                AppEventTracker.logOrderPayFail(OrderPayActivity.this, dealId, payChannel);
            }
        } else {
            showToastResId(R.string.order_pay_tips_wx_not_install);
        }
    }
    
    /**
     * The event reuses ItemHolder: text carries the ext data and position carries the WeChat error
     * code, where 0 is success and -2 is a user cancel. On success the local balance is set to
     * zero, the deal is queried and the success flow runs; events with other ext data are ignored.
     */
    @Subscribe
    public void onWXPayEvent(ItemHolder event) {
        if (TextUtils.equals(event.text, "ext_data_payment")) {
            int errCode = event.position;
            AppLogger.logInfo("OrderPayActivity", "WX Pay code is " + errCode + " extData is " + event.text);
            if (errCode == 0) {
                saveBalance(0);
                showToastResId(R.string.order_pay_tips_wxpay_success);
                queryDealStatus();
                onPaySuccess();
            } else if (errCode == -2) {
                showToastResId(R.string.order_pay_tips_wxpay_cancel);
            }  else {
                showToastResId(R.string.order_pay_tips_wxpay_fail);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the listener keeps the Alipay singleton from holding this destroyed activity.
        AlipayUtils.getInstance().setListener(null);
    }
}
