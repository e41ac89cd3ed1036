/*
 * Ranked list row that shows a masked promo code as the name, plus an income amount. ButterKnife
 * fills its text views after inflation. Each position change recolors the income text, with the
 * first three rows using the alert color.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.dto.coupon.UserPromoteIncome;

public class SecretCodeTopListItem extends BindableLayout<UserPromoteIncome> {

	@Bind(R.id.nick_name)
	TextView mNickNameView;

	@Bind(R.id.income)
	TextView mIncomeView;

	/**
	 * 构造函数.
	 */
	public SecretCodeTopListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The first half of the promo code, rounded up at .5, is replaced by asterisks, so 5
	 * characters give 3 stars plus the last 2. A null or empty code gives a single star.
	 */
	private String getNick(){
		String sp = getData().getPromoCode();
		if(sp==null){
			return "*";
		}
		int len = sp.length();
		if(len==0){
			return "*";
		}
		int n = Math.round(len/2f);
		StringBuffer sb = new StringBuffer();
		for(int i=0;i<n;i++){
			sb.append("*");
		}
		sb.append(sp.substring(n));

		return sb.toString();
	}
	@Override
	protected void onBind(UserPromoteIncome data) {

		mNickNameView.setText(getNick());
		// The amount divided by 100 is inserted as text into the profit string resource.
		mIncomeView.setText(getResources().getString(R.string.invite_friend_signal_profit_item_profit, String.valueOf(data.getAmount() / 100)));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		ButterKnife.bind(this);
	}

	public void setIcon(int position) {
		switch (position) {
			case 0:
			case 1:
			case 2:
				mIncomeView.setTextColor(getResources().getColor(R.color.font_color_alert));
				break;

			default:
				mIncomeView.setTextColor(getResources().getColor(R.color.invite_friends_color_primary));
		}
	}

	@Override
	public void setPosition(int position) {
		super.setPosition(position);

		setIcon(position);
	}

}
