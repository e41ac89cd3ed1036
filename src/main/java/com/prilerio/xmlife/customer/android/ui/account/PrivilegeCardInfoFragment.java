/*
 * Shows a charge card that can be bought and pays for it through Alipay or WeChat. In onCreateView
 * the card_info extra is either a numeric id, fetched with getChargeCardBatch, or a serialized
 * BatchInfo parsed on the spot; bindCardInfo then fills the views. A payment button click stores
 * the pay type and submits a buy order whose callback is given this fragment. payWithAlipay and
 * payWithWeChat are package-private entry points for the payment strings. WeChat results arrive in
 * onWXPayEvent, filtered by the ext_data_recharge tag, and onPaySuccess records in preferences
 * that the user holds a privilege.
 */
package com.prilerio.xmlife.customer.android.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.api.TradeService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.alipay.AlipayUtils;
import com.prilerio.xmlife.customer.android.logging.AppLogger;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;
import com.prilerio.xmlife.customer.android.ui.order.bean.ItemHolder;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.AppEventTracker;
import com.prilerio.xmlife.customer.android.wxapi.WxPayRequestFactory;
import com.prilerio.xmlife.dto.card.ConfigDto;
import com.prilerio.xmlife.dto.payment.BatchInfo;
import com.squareup.otto.Subscribe;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class PrivilegeCardInfoFragment extends BaseTitleFragment implements View.OnClickListener{

    /**
     * Stays -1 until card_info is parsed as an id.
     */
    private int cardId = -1;
    private int cardDays =0;
    /**
     * Set in onPaySuccess to whether this purchase was the first one that carries days.
     */
    boolean privilegeActivated;
    /**
     * -1 means no order is known yet; onWXPayEvent queries the order status only when it holds a
     * real id.
     */
    long orderId = -1;
    /**
     * 0 until a payment button is clicked; onClick then sets 1 for Alipay or 2 for WeChat.
     */
    int payType = 0;

    @Bind(R.id.card_type)
    ImageView mCardType;
    @Bind(R.id.card_value)
    TextView mCardValue;
    @Bind(R.id.card_name)
    TextView mCardName;
    @Bind(R.id.card_des)
    TextView mCardDesc;
    @Bind(R.id.days)
    TextView mMemberCardDays;
    @Bind(R.id.des)
    TextView mMemberCardDes;
    @Bind(R.id.card_info_container)
    RelativeLayout mCardInfo;
    private IWXAPI wxApi;

    BatchInfo cardInfo;


    private void showContentView() {
        // Created in onCreate, so it exists before any payment button can be clicked;
        // payWithWeChat relies on it being set here.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
    }

    final void bindCardInfo() {
        // Does nothing while cardInfo is null, as when the card is still being loaded by id.
        if (cardInfo != null) {
            com.bumptech.glide.Glide.with(this).load(ImageUrlType.HTTPIMAGE_ORIGINAL.toUrl(cardInfo.getIcon()))
                    .placeholder(R.drawable.cardicon_default).error(R.drawable.cardicon_default).into(mCardType);
            mCardValue.setText(ShopUtils.formatPrice(getActivity(),cardInfo.getSoldPrice()));
            mCardName.setText(cardInfo.getBatchName());
            mCardDesc.setText(cardInfo.getDesc());
            ConfigDto memberCard = cardInfo.getMemberCard();
            if(memberCard!=null){
                cardDays = memberCard.getMemberCardDay();
                mMemberCardDays.setText(getString(R.string.profile_privilege_card_days, cardDays));
                // With days, for example 30, the days text and the description are shown. With 0
                // days the description is cleared and the container is made invisible, which keeps
                // its space in the layout.
                mMemberCardDes.setText(cardDays > 0 ? memberCard.getCardDesc() : null);
                mCardInfo.setVisibility(cardDays > 0 ? View.VISIBLE : View.INVISIBLE);
            }else {
                mMemberCardDes.setText(null);
                mCardInfo.setVisibility(View.INVISIBLE);
            }
        }
    }


    final void onPaySuccess(){
        if (hasDays()){
            // Must run before the preference is set to true, because it reads that same flag;
            // swapping the two lines would always give false.
            privilegeActivated = isFirstPrivilegePurchase();
            getServices().getPreferences().edit().putBoolean("is_privilege", true).apply();
            showLoading(getString(R.string.code_bar_privilege_pay_success, cardDays), true);
        } else {
            showLoading(getString(R.string.code_bar_dialog_msg_success), true);
        }
    }

    private boolean hasDays() {
        return cardDays > 0;
    }

    private boolean isFirstPrivilegePurchase() {
        boolean isPrivilege = getServices().getPreferences().getBoolean("is_privilege", false);
        // For example, a stored flag of false with cardDays 30 gives true, while a stored true, or
        // 0 days, gives false.
        return !isPrivilege && hasDays();
    }

    private void startPay(int type) {
        // Clicks that come before the card has loaded are ignored.
        if (cardInfo != null) {
            payType = type;
            submitOrder(cardInfo.getBatchId(), type);
        }
    }

    private void submitOrder(long batchId, int paymentType) {
        TradeService service = new TradeService();
        subscribe(service.buyChargeCard(batchId, paymentType), new PrivilegeCardRechargeCallback(this, getActivity()));
    }

    private void showLoading(String msg, boolean finish) {
        showMessageDialog(msg, new PrivilegeCardInfoDismissCallback(this, finish));
    }

    private void loadCardById(int cardId) {
        TradeService service = new TradeService();
        subscribe(service.getChargeCardBatch(cardId), new PrivilegeCardInfoDetailCallback(this,getActivity()));
    }

    void queryOrderStatus(long params) {

        TradeService service = new TradeService();
        subscribe(service.getChargeStatus(params), new PrivilegeCardCountCallback(this, getActivity()));
    }

    void payWithWeChat(String tenPayResult) {
        // If the WeChat app is not installed, or the request cannot be built from the payment
        // string, a toast is shown and nothing is sent.
        if (wxApi.isWXAppInstalled()) {
            // The same ext_data_recharge tag is what onWXPayEvent matches when the result comes
            // back.
            PayReq request = WxPayRequestFactory.createPayRequest(tenPayResult, "ext_data_recharge");
            if (request != null) {
                AppLogger.logInfo("OrderPayActivity", "tenPayResult is " + tenPayResult);
                wxApi.sendReq(request);
            } else {
                showActivityToastResId(R.string.order_pay_tips_wx_call_failed);
            }
        } else {
            showActivityToastResId(R.string.order_pay_tips_wx_not_install);
        }
    }

    void payWithAlipay(final String payment) {
        AlipayUtils alipay = AlipayUtils.getInstance();
        // AlipayUtils is a shared instance, so its listener is pointed at this fragment before
        // paying and cleared in onDestroy.
        alipay.setListener(new PrivilegeCardPaymentResultListener(this));
        alipay.pay(getActivity(), payment);
    }


    @Override
    protected void onContentViewCreated(View view) {
        ButterKnife.bind(this, view);
        // Hidden until bindCardInfo finds a member card with days.
        mCardInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.privilege_card_info_frag;
    }

    @Override
    @OnClick({R.id.alipay,R.id.wechat})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.alipay:
                startPay(1);
                break;
            case R.id.wechat:
                startPay(2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showContentView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String infoOrId = getActivity().getIntent().getStringExtra("card_info");
        // An empty extra closes the screen, but the view is still created and returned below.
        if (TextUtils.isEmpty(infoOrId)) {
            getActivity().finish();
        } else if (TextUtils.isDigitsOnly(infoOrId)) { // 通过ID获取卡券
            try {
                // A digits-only string too large for an int, such as 99999999999, throws here and
                // closes the screen.
                cardId = Integer.valueOf(infoOrId);
                loadCardById(cardId);
            } catch (NumberFormatException e) {
                getActivity().finish();
            }
        } else {
            cardInfo = BatchInfo.fromJsonString(infoOrId);
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the shared Alipay instance from calling back into this destroyed fragment.
        AlipayUtils.getInstance().setListener(null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindCardInfo();
    }

    @Subscribe
    public void onWXPayEvent(ItemHolder holder) {
        if (TextUtils.equals(holder.text, "ext_data_recharge")) {
            // Position 0 is treated as success; any other value shows the failure toast.
            if (holder.position == 0) {
                onPaySuccess();
                if (orderId!=-1){
                    queryOrderStatus(orderId);
                }
                if (cardInfo!=null){
                    AppEventTracker.logOrderPayFail(getActivity(),(long) cardInfo.getBatchId(), 2);
                }
            } else {
                showActivityToastResId(R.string.account_recharge_card_tips_fail);
            }
        }
    }

    @Override
    public boolean initTitleBar() {
        return false;
    }
}
