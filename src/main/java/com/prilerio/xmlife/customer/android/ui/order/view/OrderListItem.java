/*
 * Renders one order in the order list and turns taps on its controls into numbered actions. onBind
 * takes a DealInfo and derives a display state from its status, remapping some early states when
 * delivery is far off. That state then chooses the texts, colors and images, the rating bar, the
 * appraise or coupon button and the extra-payment panel. getStateText, getStateColor and
 * isDeliveryState give per-state text and color, and the two static builders compose the
 * extra-payment message. Views are bound in onFinishInflate, which must precede onBind, and the
 * click handlers pass action codes to sendWhat.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.daimajia.swipe.SwipeLayout;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.HeaderFooterLayout;
import com.prilerio.xmlife.customer.android.ui.order.OrderListFragment;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;
import com.prilerio.xmlife.customer.android.utils.image.GlideImageLoader;
import com.prilerio.xmlife.dto.deal.DealInfo;

import java.util.Date;

/**
 * 订单列表项
 */
public class OrderListItem extends HeaderFooterLayout<Object> {

    @Bind(R.id.swipe)
    SwipeLayout mSwipeLayout;

    @Bind(R.id.state)
    TextView mState;

    @Bind(R.id.section)
    View mHeadView;

    @Bind(R.id.time)
    TextView mTime;

    @Bind(R.id.shoper_name)
    TextView mShopperName;

    @Bind(R.id.image)
    ImageView mImageView;

    @Bind(R.id.rate)
    RatingBar mRatingBar;

    @Bind(R.id.name)
    TextView mName;

    @Bind(R.id.content)
    TextView mContent;

    @Bind(R.id.deliver_time)
    TextView mDeliverTime;

    @Bind(R.id.appraise)
    Button mAppraise;

    @Bind(R.id.icon)
    ImageView mIcon;

    @Bind(R.id.guide)
    ImageView mGuide;

    @Bind(R.id.make_money)
    View mMakeMoney;

    @Bind(R.id.fill_label)
    TextView mMakeMoneyLabel;

    @Bind(R.id.fill)
    Button mMakeMoneyBtn;

    @Bind(R.id.foot)
    View mFootView;

    /**
     * Holds the formatted creation date from the last DealInfo bind; it is null until then.
     */
    protected String dateText = null;

    /**
     * Display state from the last DealInfo bind, after the remap in onBind. It keeps its previous
     * value when onBind receives anything else.
     */
    protected int orderState; // 订单现在的状态

    /**
     * Kept so that getStateText can resolve its strings.
     */
    private Context mContext;

    public OrderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onBind(Object data) {
        // Any other data, including null, leaves every view as it was after the previous bind.
        if (null != data && data instanceof DealInfo) {
            DealInfo info = (DealInfo) data;
            // Subclasses read orderState after super.onBind, so they see the remapped value
            // (e.g. 1010), not the raw state.
            orderState = info.getStatus();

            // 距离送达时间超过两小时且处于 1 或 13 状态时，按 1010 状态显示
            if (info.getDeliveryTime() - System.currentTimeMillis() > 2 * 60 * 60 * 1000 && (1 == orderState || 13 == orderState)) {
                // 2 * 60 * 60 * 1000 is two hours in milliseconds. Example: status 13 with
                // delivery three hours away gives a difference of 10,800,000, which is above
                // 7,200,000, so the item shows as 1010. One hour away, it stays 13.
                orderState = 1010; // 特殊为 1010
            }

            // Swiping is enabled only for state 4 with an appraisal and for state 7. Every other
            // state, 1010 included, disables it, so a reused item never keeps the previous order's
            // setting.
            if (4 == orderState && info.hasAppraised()) {
                mSwipeLayout.setSwipeEnabled(true);
            } else if (7 == orderState) {
                mSwipeLayout.setSwipeEnabled(true);
            } else {
                mSwipeLayout.setSwipeEnabled(false);
            }

            // 状态
            String stateText = getStateText(info, orderState);
            // Empty text hides the label. The state 4 branches further down may hide it again even
            // when text exists.
            if (TextUtils.isEmpty(stateText)) {
                mState.setVisibility(GONE);
            } else {
                mState.setVisibility(VISIBLE);
            }
            mState.setText(stateText);
            mState.setTextColor(getStateColor(info,orderState));

            // States 20, 31 and 15 show the same placeholder instead of a shopper. For 7 and 40
            // the name is replaced only when getSuperShopperId is 0 or below. 1010 falls through
            // to the shopper's name.
            if (20 == orderState || 31 == orderState || 15 == orderState) {
                // 等待派单，则显示为待连线
                mShopperName.setText(R.string.deal_state_begin);
            } else if (7 == orderState && info.getSuperShopperId() <= 0) {
                // 已取消的订单且没有分配送货员的，显示已取消
                mShopperName.setText(R.string.deal_list_name_cancel);
            } else if (40 == orderState && info.getSuperShopperId() <= 0) {
                // 该订单是优惠券使用异常的订单
                mShopperName.setText(R.string.order_state_new_user_coupon_abnormal);
            } else{
                // 否则则显示送货员
                mShopperName.setText(info.getSuperShopperName());
            }

            // 订单列表图片
            GlideImageLoader.loadImage(
                    getContext(),
                    info.getPpicture(),
                    true).placeholder(R.drawable.img_default).error(R.drawable.img_error).into(mImageView);

            // 下单日期
            dateText = DateUtils.formatDate(new Date(info.getCreated()), "yyyy/MM/dd");
            mTime.setText(dateText);
            mName.setText(info.getShopName());
            // deal_list_content takes the product count and the formatted total price as its two
            // format arguments.
            mContent.setText(getResources().getString(R.string.deal_list_content, info.getPcount(), ShopUtils.formatPrice(getContext(), info.getTotalPrice())));

            // 设置正常的评星
            if (4 == orderState && info.hasAppraised()) {
                // For appraised completed orders, the stars take the place of the state label.
                mRatingBar.setVisibility(VISIBLE);
                mRatingBar.setRating(info.getStarNum());
                mState.setVisibility(GONE);
            } else {
                mRatingBar.setVisibility(GONE);
            }

            // 评论
            if (4 == orderState && !info.hasAppraised()) {
                // 显示评论
                mAppraise.setText(R.string.deal_list_appraise);
                mAppraise.setVisibility(VISIBLE);
                // The tag tells onAppraiseClick what the button currently means: 0 for appraise, 4
                // for coupon. It is set in both visible branches, so a reused item never keeps a
                // stale meaning.
                mAppraise.setTag(0);
                mState.setVisibility(GONE);
            } else if (4 == orderState && info.hasAppraised() && info.hasSharedCoupon() && OrderListFragment.isWithinTenDays(info)) {
                // 显示领券
                mAppraise.setText(R.string.deal_list_coupons);
                mAppraise.setVisibility(VISIBLE);
                mAppraise.setTag(4);
                mState.setVisibility(GONE);
                // The rating bar shown a few steps earlier is hidden again here, so the coupon
                // button replaces the stars. This depends on the rating block running first.
                mRatingBar.setVisibility(GONE);
            } else {
                mAppraise.setVisibility(GONE);
            }
            String deliveryDate;
            long deliveryTime = info.getDeliveryTime();
            // Formatted once and used by two of the four text branches below.
            deliveryDate = DateUtils.formatDate(new Date(deliveryTime), "MM月dd日 HH:mm");
            // 送货时间文案
            if (7 == orderState) {
                mDeliverTime.setText(getContext().getString(R.string.deal_list_canceled));
            } else if (40 == orderState) {
                // 该订单是优惠券使用异常的订单
                mDeliverTime.setText(getContext().getString(R.string.order_state_new_user_coupon_abnormal));
            } else if (isDeliveryState(orderState)) {
                // Only states 4 and 6 read as an actual delivery. 1010 and every other remaining
                // state, e.g. 13, fall to the expected-delivery wording.
                mDeliverTime.setText(getContext().getString(R.string.deal_list_delivery, deliveryDate));
            } else {
                mDeliverTime.setText(getContext().getString(R.string.deal_list_expected_delivery, deliveryDate));
            }

            // The shopper avatar loads as a bitmap into mIcon, using the default avatar both while
            // loading and on error.
            com.bumptech.glide.Glide.with(getContext())
                    .load(ImageUrlType.AVATARIMAGE_MEDIUM.buildUrl(info.getSuperShopperIcon()))
                    .asBitmap().placeholder(R.drawable.avatar_buyer_default).error(R.drawable.avatar_buyer_default).into(new com.bumptech.glide.request.target.BitmapImageViewTarget(mIcon));

            // The guide image is hidden in exactly the case where the appraise button is shown.
            if (4 == orderState && !info.hasAppraised()) {
                mGuide.setVisibility(GONE);
            } else {
                mGuide.setVisibility(VISIBLE);
            }

            if (12 == orderState) {
                // 需要补款的订单显示补款信息
                boolean overweight = info.getOverweightShipfee() > info.getOrderOverweightShipfee();
                // The full text is the simple message followed by the complex ending.
                String msg = buildPayRemainingFullText(getContext(), info.isProductNumModified(), info.includeBulk(), overweight);
                mMakeMoneyLabel.setText(msg);
                String price = ShopUtils.formatPriceWithUnit(getContext(), info.getAddPrice(), null);
                mMakeMoneyBtn.setText(getResources().getString(R.string.order_state_add_product, price));

                mMakeMoney.setVisibility(VISIBLE);
            } else {
                // Hidden for every other state, so a reused item never shows a previous order's
                // extra-payment panel.
                mMakeMoney.setVisibility(GONE);
            }
        }
    }

    /**
     * Returns "" for any state not listed (e.g. 11), and onBind then hides mState. State 1010 is
     * only ever produced by the remap in onBind.
     */
    public String getStateText(DealInfo info, int orderState) {
        // -1 marks no text. Resource ids are positive, so the check at the end separates a match
        // from an unlisted state.
        int stateResId = -1;

        switch (orderState) {
            case 20:
            case 31:
                // States 20 and 31 choose between the wait-for-tomorrow and wait-for-shopper texts
                // by whether DateUtils.isTomorrow holds for the delivery time.
                if (DateUtils.isTomorrow(info.getDeliveryTime())) {
                    stateResId = R.string.deal_state_angle_wait_for_tomorrow;
                } else {
                    stateResId = R.string.deal_state_angle_wait_for_assign_shopper;
                }
                break;
            case 10:
                stateResId = R.string.deal_state_angle_wait_for_payment_confirmation;
                break;
            case 1:
            case 13:
                stateResId = R.string.deal_state_angle_buy_begin;
                break;
            case 2:
            case 12:
                stateResId = R.string.deal_state_angle_deliver_begin;
                break;
            case 7:
                stateResId = R.string.deal_state_angle_cancel;
                break;
            case 8:
                //「付款失败」的文字也要显示成类似这种颜色（告警）
                stateResId = R.string.deal_state_angle_pay_failed;
                break;
            case 4:
                if (info.hasAppraised()) { // 已评论
                    stateResId = R.string.deal_state_deliver_done_and_appraise;
                } else {
                    stateResId = R.string.deal_state_angle_deliver_done;
                }
                break;
            case 6:
                stateResId = R.string.deal_state_angle_returned;
                break;
            case 1010: // 特殊处理，用于显示状态,该状态不应该在实际中出现
                stateResId = R.string.deal_state_angle_shopper_accept;
                break;
            case 15:
                stateResId = R.string.deal_state_anti_fraud_check;
                break;
            case 40:
                stateResId = R.string.order_state_new_user_coupon_abnormal;
                break;
        }

        if (stateResId > 0) {
            return mContext.getString(stateResId);
        }

        return "";
    }

    public int getStateColor(DealInfo info, int orderState) {
        // Blue is the default for every state not listed below, including 1010 and state 4 without
        // an appraisal.
        int color = getResources().getColor(R.color.font_color_blue);

        switch (orderState) {
            case 8:
            case 7:
            case 6:
            case 15:
            //优惠券使用异常的订单
            case 40:
                // 使用告警色
                color = getResources().getColor(R.color.font_color_alert);
                break;
            case 4:
                if (info.hasAppraised()) { // 已评论
                    color = getResources().getColor(R.color.font_color_secondary);
                }
                break;
        }

        return color;
    }

    private boolean isDeliveryState(int orderState) {
        // Used only to choose between the delivered and expected-delivery wording in onBind.
        return orderState == 4 || orderState == 6;
    }

    /**
     * build complex message
     * @param modified modified flag
     * @param bulkDiscount bulkDiscount flag
     * @param overweight overweight flag
     * @return complex message
     */
    public static String buildPayRemainingFullText(Context context, boolean modified, boolean bulkDiscount, boolean overweight) {
        StringBuffer buff = new StringBuffer();

        if (null == context) {
            // A null context returns null rather than a message.
            return null;
        }

        // Example: with only modified set, the result is the start text, the modify text, the
        // simple ending, then the complex ending.
        return buff.append(buildPayRemainingText(context, modified, bulkDiscount, overweight))
                .append(context.getString(R.string.pay_remaining_complex_end)).toString();
    }

    /**
     * build simple message
     * @param context android context
     * @param modified modified flag
     * @param bulkDiscount bulkDiscount flag
     * @param overweight overweight flag
     * @return simple message
     */
    public static String buildPayRemainingText(Context context, boolean modified, boolean bulkDiscount, boolean overweight) {

        StringBuffer buff = new StringBuffer();

        if (null == context) {
            return null;
        }

        // Parts are appended in the fixed order modify, overweight, bulk, each followed by the
        // ideographic comma U+3001, whatever the parameter order.
        buff.append(context.getString(R.string.pay_remaining_start));

        if (modified) {
            // modify
            buff.append(context.getString(R.string.pay_remaining_modify));
            buff.append("\u3001");
        }

        if (overweight) {
            // overweight
            buff.append(context.getString(R.string.pay_remaining_overweight));
            buff.append("\u3001");
        }

        if (bulkDiscount) {
            // bulkDiscount
            buff.append(context.getString(R.string.pay_remaining_bulk));
            buff.append("\u3001");
        }

        // 去掉末尾多余的顿号
        if (buff.substring(buff.length() - 1).equals("\u3001")) {
            // At most one trailing comma can be present here, so one deletion is enough. Example:
            // with modified and bulkDiscount set, start, modify, comma, bulk, comma becomes start,
            // modify, comma, bulk before the ending.
            buff.deleteCharAt(buff.length() - 1);
        }

        buff.append(context.getString(R.string.pay_remaining_simple_end));

        return buff.toString();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The bound fields are null until this line runs. onBind and the setVisibility call
        // below both depend on it.
        ButterKnife.bind(this);

        // 初始情况下隐藏评星
        mRatingBar.setVisibility(GONE);
    }

    @Override
    public void setHeadViewVisibility(int headViewVisibility) {
        // Applies the base layout's head visibility to the section view.
        mHeadView.setVisibility(headViewVisibility);
    }

    public boolean isSelectable(Object data) {
        // Every data value is reported as selectable and clickable.
        return true;
    }

    public boolean isClickable(Object data) {
        return true;
    }

    @Override
    public void setFootViewVisibility(int footViewVisibility) {
        // Applies the base layout's foot visibility to the foot view.
        mFootView.setVisibility(footViewVisibility);
    }

    @OnClick(R.id.appraise)
    public void onAppraiseClick(View view) {
        // The tag values 0 and 4 are set in onBind. Any other tag sends nothing.
        if ((Integer) view.getTag() == 0) {
            sendWhat(0);
        } else if (4 == (Integer) view.getTag()) {
            sendWhat(4);
        }
    }

    @OnClick({R.id.make_money, R.id.hover})
    public void onPayTipClicked() {
        // 付款点击统计
        ProfileStatsUtils.clickOrderDetail(getContext());
        // Reached from both make_money and hover. The click is counted through ProfileStatsUtils
        // before action 2 is sent.
        sendWhat(2);
    }

    @OnClick(R.id.delete)
    public void onDeleteClicked() {
        // Action code 6. The other handlers use 0, 2, 3, 4 and 5, so each control is told apart by
        // its code alone.
        sendWhat(6);
    }

    @OnClick(R.id.icon)
    public void onIconClicked() {
        sendWhat(5);
    }

    @OnClick(R.id.fill)
    public void onFillClicked() {
        sendWhat(3);
    }
}
