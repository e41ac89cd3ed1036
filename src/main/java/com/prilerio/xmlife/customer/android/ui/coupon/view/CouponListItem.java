/*
 * Coupon list row that renders a CouponTemplate once inflation and ButterKnife binding are done.
 * onBind first sets the validity state (buttons and badge), then the valid-time line and the
 * optional city scope line. It then picks one of two value layouts by coupon type: a top row with
 * threshold text, or a mid row. The public static formatters turn integer raw values, in tenths or
 * hundredths, into display strings through string resources.
 */
package com.prilerio.xmlife.customer.android.ui.coupon.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.dto.coupon.CouponTemplate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CouponListItem extends BindableLayout<Object> {

    @Bind(R.id.rechage_card_left)
    CheckedTextView mLeftCheckedTextView;

    @Bind(R.id.rechage_card_right)
    CheckedTextView mRightCheckedTextView;

    /**
     * Badge image shown for status 3 or 4; onBind picks its drawable by status.
     */
    @Bind(R.id.right_expire)
    ImageView mUselessView;

    @Bind(R.id.top_prefix)
    TextView mTopPrefix;

    @Bind(R.id.top_value)
    TextView mTopValue;

    @Bind(R.id.top_suffix)
    TextView mTopSuffix;

    /**
     * Top value row, shown only for type 1 when the benchmark flag is set.
     */
    @Bind(R.id.top)
    View mTopContainer;

    @Bind(R.id.left_descript)
    TextView mPriceDiscountDescTV;

    @Bind(R.id.mid_prefix)
    TextView mMidPrefix;

    @Bind(R.id.mid_value)
    TextView mMidValue;

    @Bind(R.id.mid_suffix)
    TextView mMidSuffix;

    /**
     * Mid value row, shown for types 2 and 3 and for type 1 without the benchmark flag.
     */
    @Bind(R.id.mid)
    View mMidContainer;

    @Bind(R.id.logo)
    ImageView mLogo;

    @Bind(R.id.right_title)
    TextView mCouponDescTV;

    @Bind(R.id.coupon_valid_time)
    TextView mCouponValidTime;

    @Bind(R.id.coupon_scope)
    TextView mCouponScope;


    public CouponListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The @Bind fields are null until this bind runs, so no view may be touched before
        // inflation finishes.
        ButterKnife.bind(this);
        // Nothing else in this class changes the logo, so it stays hidden.
        mLogo.setVisibility(View.GONE);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatTime(long time) {
        // A new formatter is built on each call, using the default locale and time zone; the
        // pattern gives year-month-day, a comma, then 24-hour time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd, HH:mm");
        return formatter.format(new Date(time));
    }

    public static String getDiscountText(Context ctx, int raw) {
        // The raw value is in tenths, so 85 becomes 8.5f before the resource formats it.
        return ctx.getString(R.string.coupon_discout_1, (float) (raw * 1.0) / 10);
    }

    private String buildScopeText(List<String> cities) {
        // A null or empty list returns null, which onBind treats as empty and uses to hide the
        // scope line.
        if (cities == null || cities.size() == 0) {
            return null;
        }
        // The result is the label, a space, then each city followed by a space, so ["A","B"] gives
        // label plus " A B " with a trailing space.
        StringBuffer sb = new StringBuffer();
        sb.append(getContext().getString(R.string.coupon_scope));
        sb.append(" ");
        for (String city : cities) {
            sb.append(city);
            sb.append(" ");
        }
        return sb.toString();
    }

    private void setButtonsState(boolean isEnabled, boolean isUseless) {
        mLeftCheckedTextView.setEnabled(isEnabled);
        mRightCheckedTextView.setEnabled(isEnabled);
        if (isUseless) {
            mUselessView.setVisibility(View.VISIBLE);
        } else {
            mUselessView.setVisibility(View.GONE);
        }
    }

    public static String formatRawPrice(Context ctx, int raw) {
        // The raw value is in hundredths, so 1250 becomes 12.5f; this method and formatPrice
        // differ only in the string resource used.
        return ctx.getString(R.string.product_raw_price_formatter_0, (float) (raw * 1.0) / 100);
    }

    public static String formatPrice(Context ctx, int raw) {
        return ctx.getString(R.string.product_raw_price_formatter_2, (float) (raw * 1.0) / 100);
    }

    @Override
    protected void onBind(Object aModel) {
        // A model of any other class leaves every view as it was.
        if(aModel instanceof CouponTemplate) {
            CouponTemplate template = (CouponTemplate)aModel;
            // status 3: no longer valid, status 4: not yet valid
            int status = template.getStatus();
            // Status 3 disables both buttons and shows the badge; status 4 keeps the buttons
            // enabled but still shows the badge.
            setButtonsState(status != 3, status == 3 || status == 4 );
            // By default the line shows the end time; only status 4 switches to the start label
            // and the start time.
            int txt_id = R.string.coupon_valid_end;
            long time = template.getEndTime();
            if( 3 == status ){
                mUselessView.setImageResource(R.drawable.img_shixiao);
            }else if( 4 == status ){
                mUselessView.setImageResource(R.drawable.img_weishengxiao);
                txt_id = R.string.coupon_valid_start;
                // Takes the later of the start and creation times: a start of 1000 and a create of
                // 2000 gives 2000.
                time = template.getStartTime() < template.getCreate() ? template.getCreate() : template.getStartTime();
            }
            // This runs after setButtonsState, so the right button ends up disabled whatever the
            // status.
            mRightCheckedTextView.setEnabled(false);
            mCouponDescTV.setText(template.getDesc());
            mCouponValidTime.setText(getContext().getString(txt_id, formatTime(time)));

            String tip = buildScopeText(template.getCitys());
            if (TextUtils.isEmpty(tip)) {
                mCouponScope.setVisibility(View.GONE);
            } else {
                mCouponScope.setVisibility(View.VISIBLE);
                mCouponScope.setText(tip);
            }
            // type 1: fixed amount, 2: discount rate, 3: free shipping
            switch (template.getType()){
                case 1: {
                    // The threshold text is visible exactly when the benchmark flag is set.
                    mPriceDiscountDescTV.setVisibility(template.isBenchMarkVisible() ? View.VISIBLE : View.GONE);
                    if( template.isBenchMarkVisible() ){
                        mTopContainer.setVisibility(View.VISIBLE);
                        mTopPrefix.setVisibility(View.VISIBLE);
                        mTopValue.setVisibility(View.VISIBLE);
                        mTopValue.setText(formatPrice(getContext(), template.getDiscountValue()));
                        mTopSuffix.setVisibility(View.GONE);
                        mMidContainer.setVisibility(View.GONE);
                        // Both the threshold and the value are raw hundredths, but the threshold
                        // uses formatRawPrice and the value uses formatPrice, so they are
                        // formatted by different resources.
                        mPriceDiscountDescTV.setText(getContext().getString(R.string.coupon_start_amount, formatRawPrice(getContext(), template.getStartAmount())));
                    }else {
                        mTopContainer.setVisibility(View.GONE);
                        mMidContainer.setVisibility(View.VISIBLE);
                        mMidPrefix.setVisibility(View.VISIBLE);
                        mMidValue.setVisibility(View.VISIBLE);
                        mMidValue.setText(formatPrice(getContext(), template.getDiscountValue()));
                        mMidSuffix.setVisibility(View.GONE);
                    }
                    break;
                }
                case 2: {
                    mTopContainer.setVisibility(View.GONE);
                    mPriceDiscountDescTV.setVisibility(View.GONE);
                    mMidContainer.setVisibility(View.VISIBLE);
                    mMidPrefix.setVisibility(View.GONE);
                    mMidValue.setVisibility(View.VISIBLE);
                    // The discount raw value is in tenths, so 85 shows as 8.5 next to the visible
                    // suffix.
                    mMidValue.setText(getDiscountText(getContext(), template.getDiscountValue()));
                    mMidSuffix.setVisibility(View.VISIBLE);
                    break;
                }
                case 3: {
                    mTopContainer.setVisibility(View.GONE);
                    mPriceDiscountDescTV.setVisibility(View.GONE);
                    mMidContainer.setVisibility(View.VISIBLE);
                    mMidPrefix.setVisibility(View.GONE);
                    mMidSuffix.setVisibility(View.GONE);
                    mMidValue.setVisibility(View.VISIBLE);
                    mMidValue.setText(R.string.coupon_no_shipfee);
                    break;
                }
            }
        }
    }
}
