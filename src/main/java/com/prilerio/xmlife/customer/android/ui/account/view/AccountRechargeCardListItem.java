/*
 * Binds a recharge-card batch to a list row, showing its name, its description and its sold price
 * in yuan. The views are looked up once after inflation, and each bindData call reuses them.
 */
package com.prilerio.xmlife.customer.android.ui.account.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.xmlife.dto.payment.ChargeCardBatch;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.item.BaseItemView;
import com.prilerio.xmlife.customer.android.utils.StringUtils;

public class AccountRechargeCardListItem extends BaseItemView<Object> {
	
	private TextView titleView, descView, amountView;

	public AccountRechargeCardListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void bindData(Object model) {
		// A model of any other type leaves the row unchanged.
		if (model instanceof ChargeCardBatch) {
			ChargeCardBatch card = (ChargeCardBatch) model;
			titleView.setText(card.getBatchName());
			descView.setText(card.getDesc());
			// amount is stored in cents
			String amountText = StringUtils.formatNumber(Double.valueOf((double) card.getSoldPrice() * 1.00 / 100));
			// A sold price of 5000 cents reaches formatNumber as 50.0. Unlike the cash-flow row,
			// no sign is prefixed.
			amountView.setText(amountText + "");
		}
	}

	@Override
	protected void onFinishInflate() {
		titleView = (TextView) findViewById(R.id.rechage_card_title);
		descView = (TextView) findViewById(R.id.rechage_card_desc);
		amountView = (TextView) findViewById(R.id.rechage_card_amount);
	}

}
