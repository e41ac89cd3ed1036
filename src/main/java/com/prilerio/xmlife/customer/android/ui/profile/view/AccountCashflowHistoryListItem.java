/*
 * Shows one account cash-flow row. After inflation it caches its time, description and amount text
 * views, and each bind fills them from a bill record, with the time formatted and the amount shown
 * as a signed decimal.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils;
import com.prilerio.xmlife.dto.payment.BillRecord;

import java.util.Date;

/**
 * 我的账户资金流水记录列表item展示界面
 */
public class AccountCashflowHistoryListItem extends BindableLayout<Object> {

	private TextView timeView;
	private TextView descView;
	private TextView balanceView;

	/**
	 * 构造函数.
	 */
	public AccountCashflowHistoryListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Views are looked up once after inflation; onBind assumes these ids exist in the
		// layout.
		timeView = (TextView) findViewById(R.id.cashflow_record_item_time);
		descView = (TextView) findViewById(R.id.cashflow_record_item_desc);
		balanceView = (TextView) findViewById(R.id.cashflow_record_item_balance);
	}

	@Override
	protected void onBind(Object data) {

		// Data that is not a bill record is ignored, so the views keep whatever text they showed
		// before.
		if (data instanceof BillRecord) {
			BillRecord record = (BillRecord) data;
			// The record date is read as milliseconds since the epoch and shown as month, day and
			// 24-hour time.
			Date date = new Date(record.getDate());
			timeView.setText(DateUtils.formatDate(date, "M月d日 HH:mm"));

			descView.setText(record.getContent());

			int amount = record.getAmount();
			StringBuilder amountTextBuilder = new StringBuilder();
			if (amount > 0) {
				// 对于正数 ，要在数字前面加＋
				amountTextBuilder.append("+");
			}

			// The amount is held in hundredths, so 1250 becomes 12.5 before formatting and gets a
			// leading plus; zero and negative amounts get no added sign.
			amountTextBuilder.append(StringUtils.formatNumber(amount * 1.0 / 100));

			balanceView.setText(amountTextBuilder.toString());
		}
	}

}
