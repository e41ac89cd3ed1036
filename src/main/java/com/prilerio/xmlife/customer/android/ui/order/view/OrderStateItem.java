/*
 * A single timeline row that shows an OrderStateEntry's time, title and content, each in its own
 * TextView.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.text.TextUtils;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.view.BaseDataView;
import com.prilerio.xmlife.customer.android.ui.order.model.OrderStateEntry;
import com.prilerio.xmlife.customer.android.utils.DateUtil;

import java.util.Date;

public class OrderStateItem extends BaseDataView<OrderStateEntry> {

	@Bind(R.id.order_state_item_time)
	TextView mTimeTV;

	@Bind(R.id.order_state_item_title)
	TextView mTitleTV;

	@Bind(R.id.order_state_item_content)
	TextView mContentTV;

	public OrderStateItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Null or empty text hides the view with GONE, so it takes no space. A colour of 0 leaves the
	 * view's current text colour unchanged.
	 */
	private void bindText(TextView tv, String text,int color){
		if (!TextUtils.isEmpty(text)) {
			tv.setVisibility(View.VISIBLE);
			tv.setText(text);
		} else {
			tv.setVisibility(View.GONE);
		}

		if (color != 0) {
			tv.setTextColor(color);
		}
	}
	
	
	
	@Override
	protected void bindData(OrderStateEntry data) {
		
		if (data != null) {
			
			// The time is shown as hours and minutes only, for example 14:05. The entry's colour
			// applies to all three views.
			bindText(mTimeTV, DateUtil.getFormatDateTime(new Date(data.getTime()), "HH:mm"), data.getColor());
			
			bindText(mTitleTV, data.getTitle(), data.getColor());
			
			bindText(mContentTV, data.getContent(), data.getColor());

		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The three TextViews are null until this runs, so inflation must finish before bindData.
		ButterKnife.bind(this);
	}

}
