/*
 * Shows the progress of one deal. The deal id comes from the host's intent, or from a later new
 * intent; a loading message is shown and the deal detail is requested over RPC, with the reply
 * handled by a DealDetailRpcCallback. refreshDealView fills four list rows with the same deal and
 * scrolls to the row for its status. It also toggles the shopper header, the bottom bar and the
 * add-price panel. Taps dial the shopper, open payment or detail, or confirm a cancellation, whose
 * result either finishes the activity or reloads the deal.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.address.ShopperLocationActivity;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.customer.android.ui.basic.BaseTitleFragment;
import com.prilerio.xmlife.customer.android.ui.basic.uiimageview.UIImageView;
import com.prilerio.xmlife.customer.android.ui.order.view.OrderListItem;
import com.prilerio.xmlife.customer.android.utils.DateUtil;
import com.prilerio.xmlife.customer.android.utils.ImageLoader;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.deal.Deal;
import com.prilerio.xmlife.dto.deal.DealItem;
import com.prilerio.xmlife.dto.deal.DealSupperShopperInfo;
import com.prilerio.xmlife.dto.deal.OrderInfo;
import com.prilerio.xmlife.dto.deal.Task;
import com.prilerio.xmlife.rpc.DealRpcService;

public class OrderStatesFragment extends BaseTitleFragment implements View.OnClickListener {

    /**
     * Read from the "deal_id" extra, defaulting to 0 when it is absent; used for loading,
     * cancelling and opening the detail screen.
     */
    long dealId;

    @Bind(R.id.order_states_list)
    ListView mListView;

    @Bind(R.id.contact)
    View mContact;

    @Bind(R.id.shopper_avator)
    UIImageView mSuperShopperAvator;

    @Bind(R.id.shopper_name)
    TextView mSuperShoperName;

    @Bind(R.id.shopper_deal_num)
    TextView mSuperShoperDealNums;

    @Bind(R.id.shopper_phone)
    TextView mSuperShoperPhone;

    @Bind(R.id.bottom)
    View mBottomView;

    @Bind(R.id.state_cancel_deal)
    Button mDealCancelBtn;

    /**
     * Package-visible and never assigned in this class; the view code treats null as "not loaded
     * yet".
     */
    Deal deal;
    private DealListAdapter adapter;
    private ShopperProfileDialog profileDialog;

    @Bind(R.id.order_add_price)
    Button mAddProductPaidBtn;

    @Bind(R.id.order_add_price_view)
    View mAddProductPaidView;

    @Bind(R.id.order_add_price_content)
    TextView mAddProductPaidInfo;

    @Bind(R.id.state_head_line)
    View mLineMark;

    @OnClick(R.id.shopper_avator)
    public void onShopperInfoClicked() {
        // With no deal, no shopper, or an empty avatar, a tap on the avatar does nothing.
        if (deal != null && deal.getDealSupperShopperInfo() != null
            && !TextUtils.isEmpty(deal.getDealSupperShopperInfo().getAvatar())) {
            showShopperProfile(deal);
        }
    }

    @OnClick(R.id.order_add_price_view)
    public void onPayTipClicked() {
        startActivity(OrderDetailActivity.newIntent(getActivity(), dealId));
    }

    @Override
    @TargetApi(9)
    protected void onContentViewCreated(View view) {
        ButterKnife.bind(this, view);

        // The bottom bar stays hidden until a loaded deal with status 20 or 31 shows it.
        mBottomView.setVisibility(View.GONE);

        mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The adapter gets this fragment's handler so rows can post messages back to
        // handleMessage.
        adapter = new DealListAdapter(getActivity(), getHandler());
        mListView.setAdapter(adapter);

        // Fills the header with the waiting texts before any deal exists.
        showDefaultDealState();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch(msg.what){
            // A message with what 1 must carry a Deal in obj; other values only reach the base
            // handler.
            case 1:
                // The location screen reads the deal's JSON as an OrderInfo (same field names).
                startActivity(ShopperLocationActivity.createIntent(getActivity(), OrderInfo.fromJson(((Deal) msg.obj).toJSONString())));
                break;
        }
        // Every message still reaches the base class, including those handled here.
        return super.handleMessage(msg);
    }

    @Override
    public boolean initTitleBar() {
        setTitleRes(R.string.deal_state_title);
        setTextColor(getResources().getColor(R.color.font_color_white));
        setLeftButton(R.drawable.btn_title_bar_back_selector, new BackButtonListener(this));
        setRightSecondButton(R.string.deal_state_detail, new DetailButtonListener(this));
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Created once per activity creation and reused by showShopperProfile.
        profileDialog = new ShopperProfileDialog(getActivity());

        showLoadingMessage("");
        loadDealDetail(dealId);
    }

    @Override
    public boolean consumesBackPress() {
        // The loading message is dismissed first, so backing out never leaves it on screen.
        dismissLoadingHelper();
        return super.consumesBackPress();
    }

    @Override
    @OnClick({R.id.contact, R.id.order_add_price, R.id.state_cancel_deal})
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.contact:
                if (deal != null) {
                    DealSupperShopperInfo shopperInfo = deal.getDealSupperShopperInfo();
                    if (shopperInfo != null) {
                        dialPhone(shopperInfo.getPhone());
                    }
                }
                break;
            case R.id.state_cancel_deal:
                showCancelConfirmDialog(dealId, getString(R.string.order_cancel_confirm));
                break;
            case R.id.order_add_price:
                // This branch reads the loaded deal's own id and extra amount, not the dealId
                // field.
                startActivity(OrderPayActivity.createPayByDealIdIntent(getActivity(), deal.getDealId(), deal.getAddPrice()));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dealId = getActivity().getIntent().getLongExtra("deal_id", 0L);
    }

    public void onNewIntent(Intent intent) {
        // The old deal stays on screen until the new reply arrives.
        this.dealId = intent.getLongExtra("deal_id", 0L);

        showLoadingMessage("");
        loadDealDetail(dealId);
    }

    protected void dialPhone(String phone) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; any failure to start it
            // is caught and printed.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.frag_order_states;
    }

    private void showCancelConfirmDialog(long dealId, String tips) {
        showMessageDialog(tips, new CancelConfirmListener(this));
    }

    // Entry points used by the cancel confirmation and cancel result callbacks
    static void cancelDeal(OrderStatesFragment fragment, long dealId) {
        fragment.requestCancel(dealId);
    }

    static void handleCancelResult(OrderStatesFragment fragment, boolean succeeded) {
        fragment.onCancelResult(succeeded);
    }

    private void updateAddPriceView(Deal deal) {
        // Status 12 shows the extra-payment panel. The tip text depends on whether any items were
        // added, whether bulk goods are included, and whether the overweight fee grew. For
        // example, first-task items with addNum 0 and 2 give sum 2, so "added" is true. A deal
        // overweight fee of 8 against an order fee of 5 gives overWeight true.
        if (12 == deal.getStatus()) {
            int sum = 0;
            List<DealItem> dealItems = deal.getTasks().get(0).getItems();
            for (DealItem item : dealItems) {
                sum += item.getAddNum();
            }
            boolean overWeight = deal.getOverweightShipfee() > deal.getOrderOverweightShipfee();

            String tips = OrderListItem.buildPayRemainingFullText(getActivity(), sum > 0, deal.getIncludeBulk(), overWeight);
            mAddProductPaidInfo.setText(tips);
            String price = ShopUtils.formatPriceWithUnit(getActivity(), deal.getAddPrice(), null);
            // The price is formatted with its unit and inserted into the button label.
            mAddProductPaidBtn.setText(getString(R.string.order_state_add_product, price));
            mAddProductPaidView.setVisibility(View.VISIBLE);
        } else {
            mAddProductPaidView.setVisibility(View.GONE);
        }
    }

    private void bindShopperInfo(DealSupperShopperInfo shopperInfo) {
        ImageLoader.getInstance().displayImage(mSuperShopperAvator,
                deal.getDealSupperShopperInfo().getAvatar(),
                ImageUrlType.AVATARIMAGE_SMALL, R.drawable.avatar_buyer_default);

        mSuperShoperName.setText(shopperInfo.getName());
        mSuperShoperDealNums.setText(getString(R.string.order_has_deliver_deals, shopperInfo.getCompletedDealNum()));
        mSuperShoperPhone.setText(shopperInfo.getPhone());
        // bindShopperSection made contact visible just before this, so it is hidden again only
        // when the phone is empty.
        if (TextUtils.isEmpty(shopperInfo.getPhone())) {
            mContact.setVisibility(View.GONE);
        }
    }

    private void loadDealDetail(long dealId) {
        // The reply goes to a callback holding this fragment and its activity.
        subscribe(new DealRpcService().getDealDetail(dealId), new DealDetailRpcCallback(this, getActivity()));
    }

    private void onCancelResult(boolean succeeded) {
        // Success closes the host activity. Failure shows a toast and reloads the deal so the
        // screen reflects the server's state.
        if (succeeded) {
            showActivityToastResId(R.string.order_cancel_success);
            getActivity().finish();
        } else {
            showActivityToastResId(R.string.order_cancel_failed);
            loadDealDetail(dealId);
        }
    }

    private void showShopperProfile(Deal deal) {
        // A second tap while the dialog is open is ignored instead of showing it again.
        if (profileDialog.isShowing()) {
            return;
        }
        
        profileDialog.show();
        DealSupperShopperInfo info = deal.getDealSupperShopperInfo();
        profileDialog.setProfile(info.getAvatar(), info.getName(), info.getCompletedDealNum(), info.getGoodReviewRate());
    }

    final void refreshDealView(){
        if(deal!=null){
            updateBottomVisibility();
            bindShopperSection();

            // Deals delivered more than two hours from now are shown with status 1010
            int status = deal.getStatus();
            // Example: a delivery 3 hours ahead is 10,800,000 ms away, above 7,200,000 ms, so a
            // status of 1 or 13 becomes 1010. This rewrites the deal object itself, so later reads
            // in this method see 1010.
            if (deal.getDeliverTime() - System.currentTimeMillis() > 1000 * 60 * 60 * 2 &&
                    (1 == status || 13 == status)) {

                deal.setStatus(1010);
            }

            // The list always holds four rows, each given the same deal.
            adapter.clear();
            adapter.addItem(deal);
            adapter.addItem(deal);
            adapter.addItem(deal);
            adapter.addItem(deal);
            adapter.notifyDataSetChanged();

            // Status 1 or 13 maps to row 1, 2 or 12 to row 2, and 4 to row 3. Status 20, 31, 1010
            // and any unlisted status stay at row 0.
            int position = 0;
            switch(deal.getStatus()){
                case 1:
                case 13:
                    position = 1;
                    break;
                case 2:
                case 12:
                    position = 2;
                    break;
                case 4:
                    position = 3;
                    break;
                case 20:
                case 31:
                case 1010:
                    position = 0;
                    break;
            }
            // Places the chosen row at the very top of the list.
            mListView.setSelectionFromTop(position, 0);
            updateAddPriceView(deal);
            mLineMark.setVisibility(View.VISIBLE);
        }
    }

    private void updateBottomVisibility(){
        if(deal.getStatus()==20
                || deal.getStatus()==31){
            mBottomView.setVisibility(View.VISIBLE);
        }else{
            mBottomView.setVisibility(View.GONE);
        }
    }

    private void bindShopperSection(){
        if(deal.getDealSupperShopperInfo()!=null){
            mContact.setVisibility(View.VISIBLE);
            bindShopperInfo(deal.getDealSupperShopperInfo());
        }else{
            // With no shopper assigned, the header falls back to the waiting texts and the contact
            // button is hidden.
            showDefaultDealState();
        }
    }

    private void showDefaultDealState(){
        mSuperShoperName.setText(R.string.order_create_tips_deal_success);

        // A tomorrow delivery replaces the default tip. Status 15 is checked last, so its tip wins
        // over both.
        int tipResId = R.string.deal_state_angle_wait_for_assign_shopper;
        if(deal!=null){
            if(DateUtil.isTomorrow(deal.getDeliverTime())){
                tipResId = R.string.deal_state_angle_wait_for_tomorrow;
            }
            if (deal.getStatus() == 15) {
                tipResId = R.string.deal_state_anti_fraud_check;
            }
        }
        mSuperShoperDealNums.setText(tipResId);
        // Clears any phone number left from an earlier shopper.
        mSuperShoperPhone.setText(null);

        mContact.setVisibility(View.GONE);
    }

    private void requestCancel(long dealId) {
        // The cancel goes through PoiService; CancelDealRpcCallback receives the result.
        subscribe(new PoiService().cancelDeal(dealId), new CancelDealRpcCallback(this, getActivity()));
    }

}
