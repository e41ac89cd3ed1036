/*
 * Shows an order's progress as four steps, each with an icon, a label and a time, joined by three
 * connector lines, plus a shopper-location control. onBind maps the order status to how many steps
 * are reached and calls the mark methods in step order. Each mark method selects its icon and
 * label, writes the step's timestamp, and recolors the line leading into it. The location control
 * starts disabled and is enabled only for two delivery statuses.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.ColorUtils;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.dto.deal.OrderInfo;

import java.util.Date;

public class OrderDetailStateHeader extends BindableLayout<OrderInfo> {

	private final String dateFormat = "HH:mm";

	@Bind(R.id.orderstate_step1) ImageView mImgBegin;
	@Bind(R.id.orderstate_step2) ImageView mImgBuy;
	@Bind(R.id.orderstate_step3) ImageView mImgDeliver;
	@Bind(R.id.orderstate_step4) ImageView mImgDone;
	
	@Bind(R.id.shopper_location) ImageView mImgLocation;
	
	@Bind(R.id.line1) View mLineBuy;
	@Bind(R.id.line2) View mLineDeliver;
	@Bind(R.id.line3) View mLineDone;

	@Bind(R.id.orderstate_step1_tip) TextView mTipBegin;
	@Bind(R.id.orderstate_step2_tip) TextView mTipBuy;
	@Bind(R.id.orderstate_step3_tip) TextView mTipDeliver;
	@Bind(R.id.orderstate_step4_tip) TextView mTipDone;
	
	@Bind(R.id.shopper_location_tip) TextView mTipLocation;
	
	@Bind(R.id.orderstate_step1_time) TextView mTimeBegin;
	@Bind(R.id.orderstate_step2_time) TextView mTimeBuy;
	@Bind(R.id.orderstate_step3_time) TextView mTimeDeliver;
	@Bind(R.id.orderstate_step4_time) TextView mTimeDone;
	
	public OrderDetailStateHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * time is epoch milliseconds as stored on OrderInfo, wrapped in a Date before formatting.
	 */
	private String formatTime(long time) {
		return DateUtils.formatDate(new Date(time), dateFormat);
	}
	
	/**
	 * The first step has no connector before it, so unlike the later mark methods it recolors no
	 * line.
	 */
	public void markBegin(OrderInfo info) {
		
		mImgBegin.setSelected(true);
		mTipBegin.setSelected(true);
		mTimeBegin.setText(formatTime(info.getCreated()));
	}
	
	private void markBuy(OrderInfo info) {
		
		mImgBuy.setSelected(true);
		mTipBuy.setSelected(true);
		mTimeBuy.setText(formatTime(info.getBeginBuyTime()));
		// Coloring the line that leads into this step shows the link from the previous step as
		// reached.
		mLineBuy.setBackgroundColor(ColorUtils.parseHexColor("#5da855"));
	}
	
	private void markDeliver(OrderInfo info) {
		
		mImgDeliver.setSelected(true);
		mTipDeliver.setSelected(true);
		mTimeDeliver.setText(formatTime(info.getBeginDeliverTime()));
		mLineDeliver.setBackgroundColor(ColorUtils.parseHexColor("#5da855"));
	}
	
	private void markDone(OrderInfo info) {
		
		mImgDone.setSelected(true);
		mTipDone.setSelected(true);
		mTimeDone.setText(formatTime(info.getCompleteTime()));
		mLineDone.setBackgroundColor(ColorUtils.parseHexColor("#5da855"));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Binding happens here because the child views exist only once inflation finishes. The
		// location controls are then disabled so they stay inert until a status turns them on.
		ButterKnife.bind(this);
		mImgLocation.setEnabled(false);
		mTipLocation.setEnabled(false);
	}

	@Override
	protected void onBind(OrderInfo info) {
		
		if (null != info) {

			// Example: status 1 with deliverTime three hours from now exceeds the two-hour limit,
			// so the status becomes 1010 and only the first step is marked. The change is written
			// into the passed OrderInfo, so other holders of that object see 1010 too.
			int status = info.getStatus();
			// more than two hours before delivery: show status 1010 instead of 1 / 13
			if (info.getDeliverTime() - System.currentTimeMillis() > 2 * 3600 * 1000L
					&& (1 == status || 13 == status)) {
				info.setStatus(1010);
			}
			
			// Each case marks every step up to its last reached one, in order, so a later step
			// never appears without the earlier ones. Statuses not listed leave the views as they
			// are.
			switch (info.getStatus()) {
				case 0:
				case 10:
				case 15:
				case 20:
				case 31:
				case 40:
				case 1010:
					markBegin(info);
					break;
					
				case 1:
				case 13:
					markBegin(info);
					markBuy(info);
					break;
					
				case 2:
				case 12:
					markBegin(info);
					markBuy(info);
					markDeliver(info);
					
					mImgLocation.setEnabled(true);
					mImgLocation.setSelected(true);
					mTipLocation.setEnabled(true);
					mTipLocation.setSelected(true);
					break;
					
				case 4:
				case 6:
					markBegin(info);
					markBuy(info);
					markDeliver(info);
					markDone(info);
					
					// Finished orders turn the location control off explicitly, so it ends
					// disabled even if an earlier bind with a delivery status had enabled it.
					mImgLocation.setEnabled(false);
					mImgLocation.setSelected(false);
					mTipLocation.setEnabled(false);
					mTipLocation.setSelected(false);
					break;
					
				default:
					break;
			}
		}
	}
	
	@OnClick({ R.id.shopper_location, R.id.shopper_location_tip })
	public void onShopperLoctionClicked() {
	    sendWhat(257);
	}
}
