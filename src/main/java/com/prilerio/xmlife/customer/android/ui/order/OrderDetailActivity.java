/*
 * Shows one deal, identified by the "deal_id" intent extra, either restored from saved JSON or
 * fetched from PoiService. Once the deal is loaded, a header, price rows, shopper, refund, change
 * and action sections are shown or hidden according to its status. onCreate must read the extras
 * and run initViews before showOrder, since showOrder writes into views that initViews inflates
 * and binds. Clicks and handler messages 256 and 257 lead to appraisal, payment, receipt, cancel,
 * help and buy-again flows. Appraisal results come back through onActivityResult with request code
 * 1 and update the held order in place.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.api.PoiService;
import com.prilerio.xmlife.api.ProductApi;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.di.DealUpdateEvent;
import com.prilerio.xmlife.customer.android.ui.address.ShopperLocationActivity;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.basic.pinnedheaderlistview.PinnedHeaderListView;
import com.prilerio.xmlife.customer.android.ui.basic.views.EmptyView;
import com.prilerio.xmlife.customer.android.ui.order.model.DeliveryTimeSlot;
import com.prilerio.xmlife.customer.android.ui.order.view.OrderChangeItem;
import com.prilerio.xmlife.customer.android.ui.order.view.OrderDetailAdapter;
import com.prilerio.xmlife.customer.android.ui.order.view.OrderDetailStateHeader;
import com.prilerio.xmlife.customer.android.ui.order.view.OrderListItem;
import com.prilerio.xmlife.customer.android.ui.share.ShareDealDialog;
import com.prilerio.xmlife.customer.android.ui.shoppingcart.ShoppingCartActivity;
import com.prilerio.xmlife.customer.android.utils.DeliveryDay;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils2;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;
import com.prilerio.xmlife.dto.address.Address;
import com.prilerio.xmlife.dto.deal.DealInfo;
import com.prilerio.xmlife.dto.deal.OrderInfo;
import com.prilerio.xmlife.dto.deal.ProductDto;
import com.prilerio.xmlife.dto.deal.SellerProfile;
import com.prilerio.xmlife.dto.payment.MessageDto;
import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows one deal's detail. The deal is held in order, and showOrder is the only place that
 * fills the views from it. It is called on load, on restore and on matching update events.
 */
public class OrderDetailActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Static, so one table is shared by every instance. showRefundInfo looks up each refund's
     * destination type in it to get the label placed in the refund text.
     */
    private static SparseArray<String> refundReasons = new PaymentTypeNames();

    //ViewBind
    @Bind(R.id.loading_view)
    View mLoadingView;
    /**
     * Starts hidden in initViews and is only configured by showNetError, which sets its image,
     * text, button and listener.
     */
    @Bind(R.id.empty_view)
    EmptyView mEmptyView;
    @Bind(R.id.order_long_id)
    TextView mOrderLongIdTV;
    @Bind(R.id.order_customer_name)
    TextView mCustomerNameTV;
    @Bind(R.id.order_customer_phone)
    TextView mCustomerPhoneTV;
    @Bind(R.id.order_customer_address)
    TextView mCustomerAddressTV;
    @Bind(R.id.order_send_time_container)
    View mSendTimeContainer;
    @Bind(R.id.order_send_time)
    TextView mSendTimeTV;
    @Bind(R.id.super_shopper_container)
    View mSuperShopperContainer;
    @Bind(R.id.super_shopper_avatar)
    ImageView mSuperShopperAvatar;
    @Bind(R.id.super_shopper_name)
    TextView mSuperShopperName;
    @Bind(R.id.super_shopper_phone)
    TextView mSuperShopperPhone;
    /**
     * showShopper makes this INVISIBLE rather than GONE when the shopper has no phone, so the row
     * keeps its space.
     */
    @Bind(R.id.call_phone_container)
    View mCallSuperShopperPhone;
    @Bind(R.id.order_total_price)
    TextView mOrderPriceTV;
    @Bind(R.id.order_discounted_price)
    TextView mDiscountedPriceTV;
    @Bind(R.id.order_goods_price)
    TextView mGoodsPriceTV;
    @Bind(R.id.order_server_price)
    TextView mServerPriceTV;
    @Bind(R.id.order_privilege_title)
    TextView mPrivilegeTitle;
    @Bind(R.id.order_privilege_price)
    TextView mPrivilegePriceTV;
    @Bind(R.id.order_detail_receipt_view)
    View mReceiptView;
    @Bind(R.id.order_add_price_view)
    View mAddPriceView;
    @Bind(R.id.order_add_price)
    Button mAddPriceBtn;
    @Bind(R.id.order_add_price_content)
    TextView mAddProductPaidInfo;
    /**
     * Shown by showOrder only when the order note is not blank.
     */
    @Bind(R.id.order_remark_view)
    View mDealNodeView;
    @Bind(R.id.order_detail_remark_content)
    TextView mDealNoteTV;
    @Bind(R.id.order_detail_create_time)
    TextView mOrderCreateTimeTV;
    @Bind(R.id.order_return_view)
    View mReturnView;
    @Bind(R.id.product_change_container)
    View mChangeContainer;
    @Bind(R.id.product_change_items)
    LinearLayout mChangeItems;
    @Bind(R.id.order_coupon_price)
    TextView mCouponValue;
    @Bind(R.id.order_commnet_btn)
    Button mCommentBtn;
    @Bind(R.id.state_cancel_deal)
    Button mCancelBtn;
    @Bind(R.id.state_container)
    View mStateContainer;

    /**
     * Set in initViews. Its two header views are added before the adapter is set.
     */
    PinnedHeaderListView listView;
    protected OrderDetailStateHeader stateHeader;
    private OrderDetailAdapter adapter;

    private ShareDealDialog shareDialog;
    /**
     * Taken from the "deal_id" extra in onCreate. Loaded deals and update events for any other id
     * are ignored by comparing against it.
     */
    long dealId;
    /**
     * Status copy taken in showOrder, possibly rewritten to 1010. showRefundInfo and
     * showCancelNote read this field rather than the order.
     */
    private int orderState;
    /**
     * Stays -1 when the intent has no "from" extra. A value of 1 combined with status 4 makes
     * onDealLoaded open the appraisal screen straight away.
     */
    private int from = -1;

    /**
     * Created as the last step of onCreate. The avatar click that uses it is reachable only after
     * onCreate finishes.
     */
    private ShopperProfileDialog shopperDialog;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yy.MM.dd HH:mm");

    /**
     * Null until the first load or restore. Handlers that read it assume showOrder has already
     * run.
     */
    OrderInfo order;



    // === init ===
    private void initViews() {

        // The adapter and the empty view are attached to this list below.
        listView = (PinnedHeaderListView) findViewById(R.id.order_detail_list);

        // Inflated with no parent, then handed the activity's handler so it can post messages that
        // handleMessage receives.
        stateHeader = (OrderDetailStateHeader) View.inflate(this, R.layout.order_detail_list_state_header, null);
        stateHeader.setHandler(getHandler());
        // Passing false for isSelectable keeps the header from acting as a clickable list row.
        // Headers and the footer are added before setAdapter, which older ListView versions
        // require.
        listView.addHeaderView(stateHeader, null, false);
        View headerView = View.inflate(this, R.layout.order_detail_list_header, null);
        listView.addHeaderView(headerView, null, false);
        View footerView = View.inflate(this, R.layout.order_detail_list_footer_main, null);
        listView.addFooterView(footerView);

        adapter = new OrderDetailAdapter(this, getHandler());
        listView.setAdapter(adapter);
        listView.setPinHeaders(false);

        //share dialog
        shareDialog = new ShareDealDialog(this, getComponent().getShareManager());

        // Runs after the headers and footer are attached, so any bound view that lives in those
        // layouts is already in the activity's hierarchy when the binder looks it up.
        ButterKnife.bind(this);
        // These sections start hidden and are shown by showOrder only when the order calls for
        // them.
        mCallSuperShopperPhone.setVisibility(View.GONE);
        mReturnView.setVisibility(View.GONE);
        mDealNodeView.setVisibility(View.GONE);
        mAddPriceView.setVisibility(View.GONE);
        mCommentBtn.setVisibility(View.GONE);
        mCancelBtn.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.GONE);

        // The list shows the loading view while the adapter is empty, which lasts until showOrder
        // gives it a section.
        listView.setEmptyView(mLoadingView);

    }


    // === Event Handlers ===
    /** appraise */
    private void goAppraise(){

        // Needs order to be set. Both branches use request code 1, which onActivityResult checks
        // before applying the rating.
        ProfileStatsUtils.clickToEvaluation(this);
        if (order.isHasAppraised()) {
            // An already appraised order passes its stars, service problem and note, so the
            // appraisal screen opens with the earlier rating filled in.
            Intent intent = OrderAppraiseActivity.createIntentWithState(this,
                    toDealInfo(order), order.getStarNum(), order.getServiceProblem(), order.getRatingNote());
            startActivityForResult(intent, 1);

        } else {
            Intent intent = OrderAppraiseActivity.createIntent(this, toDealInfo(order));
            startActivityForResult(intent, 1);
        }
    }

    /** buy again*/
    private void buyAgain() {
        Address address = getServices().getAddressSwitchManager().currentAddress();
        // The array holds longitude first, then latitude. It is null when no current address
        // exists, and updateLocation is still called with it.
        double[] location = (address != null) ? new double[]{address.getLng(), address.getLat()} : null;
        getServices().getShoppingCartManager().updateLocation(dealId, location, new OrderDetailBuyAgainCallback(this));
    }

    final void showNetError(){
        // reset clears earlier settings before the builder chain, and refresh applies the new
        // image, text, button and listener.
        mEmptyView.reset();
        mEmptyView.setPromptImageRes(R.drawable.img_net)
                .setPromptTextRes(R.string.empty_view_prompt_net_error)
                .setPositiveTextRes(R.string.empty_view_btn_refresh)
                .setListener(new OrderDetailEmptyViewCallback(this))
                .refresh();
    }

    final void openShoppingCart() {
        startActivity(ShoppingCartActivity.newIntent(this));
    }

    /**
     * show share dialog
     */
    final void showShareDialog() {

        // The dialog is shown only if not already visible. The deal id and the tracking event are
        // applied on every call.
        if (!shareDialog.isShowing()) {
            shareDialog.show();
        }
        shareDialog.setDealId(dealId);
        ProfileStatsUtils.trackShare(getApplicationContext(), "订单详情", -1);
    }


    // === Public static methods ===
    public static Intent newIntent(Context context, long dealId) {

        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("deal_id", dealId);

        return intent;
    }

    public static Intent newIntentFrom(Context context, long dealId, int from) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("deal_id", dealId);
        intent.putExtra("from", from);
        // FLAG_ACTIVITY_NEW_TASK lets a caller without an activity context start this screen. The
        // "from" extra is read in onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void loadDeal() {
        loadDealDetail(dealId);
    }

    /**
     * load the deal detail info
     */
    void loadDealDetail(long dealId) {
        // The request result goes to OrderDetailLoadCallback, which receives this activity in both
        // constructor arguments.
        subscribe(new PoiService().getDealDetail(dealId), new OrderDetailLoadCallback(this, this));
    }

    /**
     * async confirm cancel deal
     */
    private void confirmCancel(long dealId, String message) {

        // The dialog callback keeps the deal id, so the id in force at click time is the one used.
        showSingleButtonDialog(message, new OrderDetailConfirmCallback(this, dealId));
    }


    /**
     * 加载指定Order
     *
     */
    void fetchDeal(long dealId) {
        // Subscribes to PoiService.cancelDeal for the given id and hands the result to
        // OrderDetailPayCallback.
        subscribe(new PoiService().cancelDeal(dealId), new OrderDetailPayCallback(this, this));
    }

    /**
     * 显示超级采购信息
     *
     * @param superShopper a superShopper
     */
    private void showShopper(final SellerProfile superShopper) {
        // A null shopper hides the whole container and returns before the image, name or phone
        // views are touched.
        boolean shouldShow = superShopper != null;
        mSuperShopperContainer.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        if (!shouldShow) {
            return;
        }
        //头像
        com.bumptech.glide.Glide.with(this).load(ImageUrlType.AVATARIMAGE_MEDIUM.buildUrl(superShopper.getAvatar())).asBitmap()
                .placeholder(R.drawable.avatar_buyer_default)
                .error(R.drawable.avatar_buyer_default)
                .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mSuperShopperAvatar));
        //昵称
        mSuperShopperName.setText(superShopper.getName());
        //电话
        final String phone = superShopper.getPhone();
        // The call row is set up with the same phone value that is shown in the text view.
        boolean hasPhone = !TextUtils.isEmpty(phone);
        mSuperShopperPhone.setText(phone);
        mCallSuperShopperPhone.setVisibility(hasPhone ? View.VISIBLE : View.INVISIBLE);
        // The listener is attached even when the phone is empty. In that case the row is
        // INVISIBLE, so it receives no taps.
        mCallSuperShopperPhone.setOnClickListener(
                new OrderDetailCallPhoneClickListener(this, superShopper, phone));
    }

    // === Public methods ===
    public static DealInfo toDealInfo(OrderInfo deal) {
        // Builds the summary that OrderAppraiseActivity receives. The delivery time is copied from
        // the order's completion time.
        DealInfo dealInfo = new DealInfo();

        dealInfo.setDealId(deal.getDealId());
        dealInfo.setTotalPrice(deal.getPrice());

        SellerProfile superShopper = deal.getDealSupperShopperInfo();
        // With no shopper, the icon and name stay unset on the result; with no item list, pcount
        // stays unset.
        if (superShopper != null) {
            dealInfo.setSuperShopperIcon(superShopper.getAvatar());
            dealInfo.setSuperShopperName(superShopper.getName());
        }

        dealInfo.setDeliveryTime(deal.getCompleteTime());
        List<ProductDto> products = deal.getItems();
        if (products != null) {
            dealInfo.setPcount(products.size());
        }
        dealInfo.setShopName(deal.getShopName());
        return dealInfo;
    }

    private void loadDealForAppraise(long dealId) {
        // Fetches the deal detail again and hands the result to OrderDetailReloadCallback along
        // with the id.
        subscribe(new PoiService().getDealDetail(dealId), new OrderDetailReloadCallback(this, this, dealId));
    }

    /**
     * Rebuilds the change rows from scratch, so repeated showOrder calls do not stack rows.
     * Does nothing for a null order.
     */
    private void showChanges(OrderInfo order) {
        if (order != null) {
            mChangeItems.removeAllViews();
            boolean hasChange = false;
            // Status 7 and status 6 each produce exactly one row. Every other status can produce
            // up to four rows, and each one is added only when its text is not blank.
            if (7 == order.getStatus()) {
                DeliveryTimeSlot cancel = OrderChangeItem.createCancelChange(this, order);
                mChangeItems.addView(OrderChangeItem.createItemView(this, cancel));
                hasChange = true;
            } else if (6 == order.getStatus()) {
                DeliveryTimeSlot changeItem = OrderChangeItem.createReturnTipChange(this, order);
                mChangeItems.addView(OrderChangeItem.createItemView(this, changeItem));
                hasChange = true;
            } else {
                DeliveryTimeSlot removeItem = OrderChangeItem.createRemoveChange(this, order);
                if (!StringUtils.isBlank(removeItem.toString())) {
                    mChangeItems.addView(OrderChangeItem.createItemView(this, removeItem));
                    hasChange = true;
                }
                DeliveryTimeSlot addItem = OrderChangeItem.createAddChange(this, order);
                if (!StringUtils.isBlank(addItem.toString())) {
                    mChangeItems.addView(OrderChangeItem.createItemView(this, addItem));
                    hasChange = true;
                }

                DeliveryTimeSlot money = OrderChangeItem.createMoneyChange(this, order);
                if (!StringUtils.isBlank(money.toString())) {
                    mChangeItems.addView(OrderChangeItem.createItemView(this, money));
                    hasChange = true;
                }
                DeliveryTimeSlot detail = OrderChangeItem.createReturnDetailChange(this, order);
                if (!StringUtils.isBlank(detail.toString())) {
                    mChangeItems.addView(OrderChangeItem.createItemView(this, detail));
                    hasChange = true;
                }
            }
            // The container stays hidden when no row was added, for example when all four optional
            // rows came out blank.
            mChangeContainer.setVisibility(hasChange ? View.VISIBLE : View.GONE);
        }
    }

    void showCancelResult(boolean isCancelSccess) {

        if (isCancelSccess) {
            showToastResId(R.string.order_cancel_success);
        } else {
            showToastResId(R.string.order_cancel_failed);
        }
    }

    /**
     * For an appraised order, the comment button is shown only if appraisal is still allowed, and
     * its text switches to viewing the comment. The title-bar share button is added only within
     * ten days of completion.
     */
    private void updateAppraiseActions(OrderInfo order) {
        if (order.isHasAppraised()) {
            updateCommentButton(true, order.isAllowAppraise());
            if (isWithinTenDays(order)) {
                setRightSecondButton(order.isHasSharedCoupon() ? R.string.order_detail_share_title : R.string.profile_user_main_share,
                        new OrderDetailActionClickListener(this));
            }
        } else {
            // For an unappraised order, only status 4 changes the comment button. Other statuses
            // leave it as initViews or an earlier call set it.
            if (order.getStatus() == 4) {
                updateCommentButton(false, order.isAllowAppraise());
            }
        }
    }

    private void showContactDialog(String phoneNum) {
        showCustomDialog(null, phoneNum, getString(R.string.dialog_btn_got_it), getString(R.string.contact_us_title),
                new OrderDetailDialPhoneCallback(this));
    }

    private void showSendTime(OrderInfo order) {
        // The status is read from the held order rather than the parameter. showOrder passes the
        // held order, so both are the same there.
        if (7 == this.order.getStatus() || 40 == this.order.getStatus()) {
            mSendTimeContainer.setVisibility(View.GONE);
            // The text is cleared as well as hidden, so a stale time does not reappear if a later
            // status shows the row again.
            mSendTimeTV.setText(null);
        } else {
            mSendTimeContainer.setVisibility(View.VISIBLE);
            mSendTimeTV.setText(formatSendTime(order));
        }
    }

    private void showRefundInfo(OrderInfo order) {

        // The refund text is rebuilt only for status 6, 7 or 40, or for status 4 with a return or
        // a cancel. For any other status, mReturnView keeps its current visibility, GONE from
        // initViews unless an earlier call showed it.
        boolean hiddenFlag = (6 == orderState ||
                (4 == orderState && order.isHasReturn()) ||
                7 == orderState ||
                40 == orderState ||
                (4 == orderState && order.isHasCancel()));
        if (hiddenFlag) {
            List<MessageDto> refunds = order.getRefundVOList();
            StringBuilder builder = new StringBuilder();
            // Each refund becomes one formatted line of destination label, price and content, and
            // each line ends with a newline.
            for (MessageDto refund : refunds) {
                builder.append(getString(R.string.order_refound_info, refundReasons.get(refund.getDestinationType()),
                        ShopUtils.formatPrice(this, refund.getAmount()), refund.getContent()));
                builder.append("\n");
            }

            // Drops the final newline only. Two refunds give "A\nB", and no refunds leave the text
            // empty.
            if (builder.length() > 0) {
                builder.delete(builder.length() - 1, builder.length());
            }
            TextView returnInfoTV = (TextView) mReturnView.findViewById(R.id.order_return_info);
            String refundInfo = builder.toString();
            // A blank result hides the return section even though the status qualified.
            if (!StringUtils.isBlank(refundInfo)) {
                mReturnView.setVisibility(View.VISIBLE);
                returnInfoTV.setText(refundInfo);
            } else {
                mReturnView.setVisibility(View.GONE);
            }
        }
    }

    private boolean hasPaidTime(OrderInfo o) {
        // True only for a non-null order whose shared-coupon flag is set.
        return o != null && o.isHasSharedCoupon();
    }


    private boolean isInOrderList(OrderInfo o) {
        // Checks whether this deal's id appears in the share deal ids kept by the services.
        return o != null && OrderListFragment.containsDealId(getServices().getShareDealIds(), o.getDealId());
    }

    /**
     * should show share dialog
     */
    private void maybeShowRating(int rating) {
        // All five checks must pass. For example, a rating of 3 stops at the first check, and a
        // rating of 5 on an order completed eleven days ago stops at the second.
        if (rating >= 4 && isWithinTenDays(order) && hasPaidTime(order) && isInOrderList(order)
                && isWithinHalfHour(order)) {
            showShareDialog();
        }
    }

    private boolean isWithinTenDays(OrderInfo o) {
        // 10 * 24 * 60 * 60 * 1000 is 864,000,000 ms. A completion time in the future makes the
        // difference negative, which also counts as within ten days.
        return o != null &&
                ((System.currentTimeMillis() - o.getCompleteTime()) <= 10 * 24 * 60 * 60 * 1000L);
    }

    private boolean isWithinHalfHour(OrderInfo o) {
        // 30 * 60 * 1000 is 1,800,000 ms. Delivery due at time t with completion at t plus 20
        // minutes passes, and completion at t plus 40 minutes fails.
        return o != null && (o.getCompleteTime() <= o.getDeliverTime() + 30 * 60 * 1000);
    }

    private void showCancelNote(OrderInfo order) {
        // Uses the same status test as showRefundInfo. The note view sits inside mReturnView, so
        // whether it can be seen also depends on the visibility showRefundInfo set.
        if (6 == orderState
            || (4 == orderState && order.isHasReturn())
            || 7 == orderState
            || 40 == orderState
            || (4 == orderState && order.isHasCancel())) {
            TextView cancelNote = (TextView) mReturnView.findViewById(R.id.order_cancel_note);
            String note = order.getCancelNote();
            if (!StringUtils.isBlank(note)) {
                cancelNote.setText(note);
                cancelNote.setVisibility(View.VISIBLE);
            } else {
                cancelNote.setVisibility(View.GONE);
            }
        }
    }

    private String formatSendTime(OrderInfo order) {
        int state = order.getStatus();
        String sendTime = null;
        // Statuses 6 and 4 show the single completion time. Every other status shows a delivery
        // window ending at the delivery time.
        if (state == 6 || state == 4) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(order.getCompleteTime());
            sendTime = DateUtils.dateTimeFormat.format(calendar.getTime());
        } else {
            long deliveryTime = order.getDeliverTime();
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(deliveryTime);
            // The window starts one hour earlier. A delivery time of 15:00 gives a start of 14:00,
            // then "-", then the delivery time formatted by DeliveryDay.TODAY.
            calendar.add(Calendar.HOUR, -1);
            sendTime = DateUtils.dateTimeFormat.format(calendar.getTime()) + "-" +
                    DeliveryDay.TODAY.format(deliveryTime);

        }
        return sendTime;
    }

    private void updateCancelButton(OrderInfo order) {
        // The cancel button is shown only for status 20 or 31.
        if (order.getStatus() == 20 || order.getStatus() == 31) {
            mCancelBtn.setVisibility(View.VISIBLE);
        } else {
            mCancelBtn.setVisibility(View.GONE);
        }
    }

    private void showAddPrice(OrderInfo order) {
        // Only status 12 shows the add-price section. isOverWeight is true when the current
        // overweight fee exceeds the ordered one, for example 500 against 300.
        if (12 == order.getStatus()) {
            boolean isWeightChange = order.isProductNumModified();
            boolean isOverWeight = order.getOverweightShipfee() > order.getOrderOverweightShipfee();
            String msg = OrderListItem.buildPayRemainingText(this, isWeightChange, order.isIncludeBulk(),
                    isOverWeight);
            mAddProductPaidInfo.setText(msg);
            String addPrice = ShopUtils.formatPriceWithUnit(this, order.getAddPrice(), null);
            // The button text carries the amount still to pay, formatted with its unit.
            mAddPriceBtn.setText(getString(R.string.order_state_add_product, addPrice));
            mAddPriceView.setVisibility(View.VISIBLE);
        } else {
            mAddPriceView.setVisibility(View.GONE);
        }
    }

    private void showReceipt(OrderInfo order) {
        List<String> receipts = order.getBills();
        // The view is made clickable only when at least one bill exists. That lets onClick read
        // the first bill without a size check.
        if (null != receipts && receipts.size() > 0) {
            mReceiptView.setVisibility(View.VISIBLE);
            mReceiptView.setOnClickListener(this);
        } else {
            mReceiptView.setVisibility(View.GONE);
            mReceiptView.setOnClickListener(null);
        }
    }

    private void updateStateContainer(OrderInfo order) {
        // Made visible first so a status that no longer matches 7 or 8 shows the container again
        // after an earlier hide.
        mStateContainer.setVisibility(View.VISIBLE);
        switch (order.getStatus()) {
            case 7:
                mStateContainer.setVisibility(View.GONE);
                break;
            case 8:
                mStateContainer.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // === Package private methods ===

    final void onDealLoaded(OrderInfo order) {
        // Drops results for another deal id and any result arriving once an order is already held,
        // for example after a restore. This keeps a late load from redrawing or reopening
        // appraisal.
        if (order.getDealId() == dealId && this.order == null) {
            // 加载完成
            showOrder(order);
            // Appraisal opens automatically only when launched with from equal to 1 and the loaded
            // status is 4.
            if (1 == from
                    && order.getStatus() == 4) {
                goAppraise();
            }
        }
    }


    /**
     * show shopper info dialog
     */
    @OnClick(R.id.super_shopper_avatar)
    public void onShopperInfoClicked() {
        // Needs a held order. The profile dialog opens only when the shopper exists and has an
        // avatar.
        if(order.getDealSupperShopperInfo() != null
                && !TextUtils.isEmpty(order.getDealSupperShopperInfo().getAvatar())) {
            showShopperProfile(order);
        }
    }

    private void showShopperProfile(OrderInfo order) {
        // setShopper runs only when the dialog was not already showing, so a second tap leaves its
        // contents as they are.
        if (!shopperDialog.isShowing()) {
            shopperDialog.show();
            shopperDialog.setShopper(order);
        }
    }

    @OnClick(R.id.order_server_help)
    public void onServerHelpClicked() {
        // Requests the shop's feature tags for the held order's shop id and hands the result to
        // OrderShippingFeeCallback.
        subscribe(new ProductApi().getFeatureTags(order.getShopId()),
                new OrderShippingFeeCallback(this, this));
    }

    @OnClick(R.id.order_return_view)
    public void onReturnHelpClicked() {
        // Tapping the return section requests the refund info and hands it to
        // OrderReturnDialogCallback.
        subscribe(new PoiService().getRefundInfo(), new OrderReturnDialogCallback(this, this));
    }


    //override method
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved "deal" JSON string restores the order, which skips the network load below.
        if (savedInstanceState != null) {
            String jsonDeal = savedInstanceState.getString("deal");
            if (!TextUtils.isEmpty(jsonDeal)) {
                this.order = OrderInfo.fromJson(jsonDeal);
            }
        }
        dealId = getIntent().getExtras().getLong("deal_id");
        // Defaults to -1 when the extra is absent.
        from = getIntent().getExtras().getInt("from", -1);

        // Views, adapter and header must exist before showOrder fills them.
        initViews();

        // 没有保存的订单时从服务器加载，否则直接显示
        if (order == null) {
            // With no restored order the deal is fetched, and onDealLoaded later shows it;
            // otherwise the restored order is drawn at once.
            loadDeal();
        } else {
            showOrder(order);
        }

        shopperDialog = new ShopperProfileDialog(this);
    }


    /**
     * 更新订单
     */
    @Subscribe
    public void onDealDetail(DealUpdateEvent dealUpdateEvent) {
        // Events of type 0 are ignored. Any other type redraws the screen when the event's deal
        // has this screen's id.
        if (dealUpdateEvent.getType() != 0) {
            OrderInfo order = dealUpdateEvent.getDeal();
            if(dealId == order.getDealId()) {
                showOrder(order);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only the appraisal result, request code 1, is handled. Without extras the defaults are 5
        // stars, problem 0 and a null note.
        if (resultCode == Activity.RESULT_OK &&
                requestCode == 1) {
            int starNum = data.getIntExtra("return_star_num", 5);
            int problem = data.getIntExtra("return_service_problem", 0);
            String note = data.getStringExtra("return_appraise_content");
            // The flag is read before being overwritten, so the share prompt can appear only after
            // the first appraisal and not after an edit.
            boolean hasAppraised = order.isHasAppraised();

            // The held order is updated locally, so the comment button switches to viewing mode
            // and hides, because appraisal is no longer allowed, without a reload.
            order.setHasAppraised(true);
            order.setAllowAppraise(false);
            order.setStarNum(starNum);
            order.setServiceProblem(problem);
            order.setRatingNote(note);

            updateAppraiseActions(order);
            if (!hasAppraised) {
                maybeShowRating(starNum);
            }

        }
    }


    @Override
    public int getContentLayoutId() {
        return R.layout.order_detail_main;
    }

    @Override
    public boolean setupTitleBar() {
        setTitleRes(R.string.order_detail_title);
        setTextColor(getResources().getColor(R.color.font_color_white));
        setLeftButton(R.drawable.btn_title_bar_back_selector, new OrderDetailBackClickListener(this));
        return true;
    }

    @Override
    @OnClick({R.id.order_detail_receipt_view, R.id.order_add_price, R.id.order_commnet_btn})
    public void onClick(View view) {

        // The receipt, add-price and comment views all route here, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.order_detail_receipt_view :
                startActivity(OrderReceiptActivity.createIntent(this, order.getBills().get(0)));
                break;
            case R.id.order_add_price:
                startActivity(OrderPayActivity.createPayByDealIdIntent(this, order.getDealId(), order.getAddPrice()));
                break;
            case R.id.order_commnet_btn:
                goAppraise();
                break;
        }
    }


    @Override
    protected boolean handleMessage(Message msg) {
        // 256 starts buy-again and logs it. 257 carries an OrderInfo in obj that opens the shopper
        // location screen. Every message, handled or not, is also passed to the base class.
        switch (msg.what) {
            case 256:
                buyAgain();
                ProfileStatsUtils.clickBuyAgain(getApplicationContext());
                break;
            case 257:
                OrderInfo order = (OrderInfo)msg.obj;
                startActivity(ShopperLocationActivity.createIntent(this, order));
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Stores the order first, since the helpers below and later click handlers read the held
     * field.
     */
    protected void showOrder(OrderInfo order) {
        this.order = order;
        if (this.order != null) {
            orderState = this.order.getStatus();
            // 如果配送时间与当前时间差距超过两小时，则状态改为 1010
            if ((this.order.getDeliverTime() - System.currentTimeMillis() > 2 * 60 * 60 * 1000)
                && (1 == orderState
                    || 13 == orderState)) {
                // Both the local state and the order's own status become 1010, so the header,
                // adapter and later checks see it. For example, status 1 with delivery three hours
                // ahead is more than 7,200,000 ms away and is rewritten.
                orderState = 1010;
                this.order.setStatus(orderState);
            }
            stateHeader.bind(this.order);

            String orderPrice = ShopUtils.formatPrice(this, this.order.getPrice());
            mOrderPriceTV.setText(String.format(getString(R.string.order_price_format), orderPrice));

            String serverPrice = ShopUtils.formatPrice(this, this.order.getShipfee());
            mServerPriceTV.setText(String.format(getString(R.string.order_server_format), serverPrice));

            // The member-card title and price are shown only when the reduction is positive.
            if (this.order.getMemberCardReducePrice() > 0) {
                String couponPrice = ShopUtils.formatPrice(this, this.order.getMemberCardReducePrice());
                mPrivilegePriceTV.setText(String.format(getString(R.string.order_coupon_format), couponPrice));

                mPrivilegeTitle.setVisibility(View.VISIBLE);
                mPrivilegePriceTV.setVisibility(View.VISIBLE);
            } else {
                mPrivilegeTitle.setVisibility(View.GONE);
                mPrivilegePriceTV.setVisibility(View.GONE);
            }

            // Goods price is the product price minus the product reduction. For example, 5000 and
            // 800 give 4200 before formatting.
            String goodsPrice = ShopUtils.formatPrice(this, this.order.getProductPrice() - this.order.getProductReducePrice());
            mGoodsPriceTV.setText(String.format(getString(R.string.order_price_format), goodsPrice));
            int giftPrice = this.order.getProductReducePrice();
            // The discount row is hidden when the reduction is zero or less, but its text is still
            // set.
            mDiscountedPriceTV.setVisibility((giftPrice > 0) ? View.VISIBLE : View.GONE);
            mDiscountedPriceTV.setText(getString(R.string.order_discounted_price, ShopUtils.formatPrice(this, giftPrice)));
            String couponReduce = ShopUtils.formatPrice(this, this.order.getCouponReduce());
            mCouponValue.setText(String.format(getString(R.string.order_coupon_format), couponReduce));

            //超级采购信息
            showShopper(order.getDealSupperShopperInfo());
            showSendTime(this.order);

            List<OrderInfo> sections = new ArrayList<>();
            sections.add(this.order);
            // The adapter gets a one-element list holding this order, which makes it non-empty, so
            // the loading view stops showing.
            adapter.setSections(sections);
            adapter.notifyDataSetChanged();

            // When there is no address, the name, phone and address views keep their previous
            // text. The contact name is truncated at 10.
            if (this.order.getAddress() != null) {
                // 姓名
                mCustomerNameTV.setText(StringUtils2.truncateName(this, this.order.getAddress().getContacts(), 10));
                // 电话
                mCustomerPhoneTV.setText(this.order.getCustomPhone());
                // 地址
                mCustomerAddressTV.setText(StringUtils2.formatAddress(this.order.getAddress()));
            }

        }
        updateStateContainer(this.order);

        // Runs before showCancelNote, whose note lies inside the return view whose visibility this
        // call decides.
        showRefundInfo(this.order);
        showCancelNote(this.order);
        updateAppraiseActions(this.order);
        if (!StringUtils.isBlank(this.order.getNote())) {
            mDealNodeView.setVisibility(View.VISIBLE);
            mDealNoteTV.setText(this.order.getNote());
        }
        updateCancelButton(this.order);
        showAddPrice(this.order);
        showReceipt(this.order);
        mOrderLongIdTV.setText(String.valueOf(this.order.getDealId()));
        Calendar calendar = Calendar.getInstance();
        // Uses the parameter, which is the same object as the held order at this point.
        calendar.setTimeInMillis(order.getCreated());
        mOrderCreateTimeTV.setText(DateUtils.dateTimeFormat.format(calendar.getTime()));
        showChanges(this.order);
    }


    @OnClick(R.id.state_cancel_deal)
    public void onCancelDealClicked() {
        // Cancels the screen's own deal id after the user confirms.
        confirmCancel(dealId, getString(R.string.order_cancel_confirm));
    }

    protected void updateCommentButton(boolean hasAppraised, boolean allowAppraise) {
        // Visibility follows allowAppraise alone, and the text follows hasAppraised.
        mCommentBtn.setVisibility(allowAppraise ? View.VISIBLE : View.GONE);
        if (hasAppraised) {
            mCommentBtn.setText(R.string.order_view_comment_btn);
        } else {
            mCommentBtn.setText(R.string.order_comment_title);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the order as JSON under "deal" only after one has been loaded. onCreate reads the
        // same key on restore.
        if (order != null) {
            outState.putString("deal", this.order.toJsonText());
        }
    }


}
