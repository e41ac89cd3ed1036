/*
 * Binds one cash-flow record to a list row: the record's date becomes a month-and-day label, its
 * content becomes the description, and its cent amount becomes a signed yuan figure. The three
 * text views are looked up once in onFinishInflate, and each bindData call reuses them, so
 * bindData assumes inflation has already finished.
 */
package com.prilerio.xmlife.customer.android.ui.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.xmlife.dto.payment.CashflowRecord;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.item.BaseItemView;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.customer.android.utils.StringUtils;

import java.util.Date;

public class AccountCashflowHistoryListItem extends BaseItemView<Object> {
	
	private TextView timeView, descView, balanceView;

	public AccountCashflowHistoryListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void bindData(Object model) {
		// A model of any other type leaves the row's text as it was.
		if (model instanceof CashflowRecord) {
			CashflowRecord cashflowRecord = (CashflowRecord) model;
			timeView.setText(DateUtils.formatDate(new Date(cashflowRecord.getDate()), "M月d日"));
			descView.setText(cashflowRecord.getContent());
			int balance = cashflowRecord.getAmount();
			StringBuilder balanceText = new StringBuilder();
			// Only positive amounts get an explicit plus. Negatives carry their own minus and zero
			// gets no sign, so 300 becomes "+" followed by 3.0 formatted, and -1250 becomes -12.5
			// formatted.
			if (balance > 0) {
				balanceText.append("+");
			}
			// amount is stored in cents
			balanceText.append(StringUtils.formatNumber(Double.valueOf(balance * 1.00 / 100)));
			balanceView.setText(balanceText.toString());
		}
	}

	@Override
	protected void onFinishInflate() {
		timeView = (TextView) findViewById(R.id.cashflow_record_item_time);
		descView = (TextView) findViewById(R.id.cashflow_record_item_desc);
		balanceView = (TextView) findViewById(R.id.cashflow_record_item_balance);
	}

}
