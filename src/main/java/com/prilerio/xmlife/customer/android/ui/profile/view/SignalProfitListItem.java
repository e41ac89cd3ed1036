/*
 * List-row view for one promo-code income entry. After inflation, onFinishInflate looks up the
 * icon, nickname and income views. bindData shows the masked code and the amount, truncated from
 * hundredths to whole units. setIcon marks the first three ranks with a medal icon and a warning
 * text colour.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.view.BaseDataView;
import com.prilerio.xmlife.dto.coupon.UserPromoteIncome;

/**
 * 显示口令收入数据的子项布局
 */
public class SignalProfitListItem extends BaseDataView<UserPromoteIncome> {
	private ImageView iconView;
	private TextView nickNameView;
	private TextView incomeView;

	public SignalProfitListItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 展示时，口令前半部分显示成*，比如：张三显示成*三，张三丰显示成**丰
	 */
	private String getNick() {
		String nick = "*";
		String code = this.getData().getPromoCode();
		if (code == null) {
			nick = "*";
		} else {
			int len = code.length();
			if (len == 0) {
				nick = "*";
			} else {
				int half = Math.round(len / 2f);
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < half; i++) {
					buffer.append("*");
				}
				nick = buffer.append(code.substring(half)).toString();
			}
		}

		return nick;
	}

	@Override
	protected void bindData(UserPromoteIncome data) {
		nickNameView.setText(this.getNick());
		// The amount is in hundredths and truncated, so 1999 shows as "19".
		incomeView.setText(this.getResources().getString(
				R.string.invite_friend_signal_profit_item_profit,
				String.valueOf(data.getAmount() / 100)));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// These lookups happen only after inflation, so bindData and setIcon need the view to be
		// fully inflated first.
		this.iconView = (ImageView) findViewById(R.id.icon_signal_profit);
		this.nickNameView = (TextView) findViewById(R.id.nick_name);
		this.incomeView = (TextView) findViewById(R.id.income);
	}

	/**
	 * 根据排名设置指定的Icon
	 *
	 * @param position 排名
	 */
	public void setIcon(int position) {
		switch (position) {
			case 0:
				this.iconView.setVisibility(View.VISIBLE);
				this.iconView.setImageResource(R.drawable.icon_profit_gold);
				this.incomeView.setTextColor(
						getResources().getColor(R.color.invite_friends_prompt_color_warn));
				break;
			case 1:
				this.iconView.setVisibility(View.VISIBLE);
				this.incomeView.setTextColor(
						getResources().getColor(R.color.invite_friends_prompt_color_warn));
				this.iconView.setImageResource(R.drawable.icon_profit_silver);
				break;
			case 2:
				this.iconView.setVisibility(View.VISIBLE);
				this.incomeView.setTextColor(
						getResources().getColor(R.color.invite_friends_prompt_color_warn));
				this.iconView.setImageResource(R.drawable.icon_profit_bronze);
				break;
			// Ranks beyond the third hide the icon with INVISIBLE, which keeps its space so rows
			// stay aligned.
			default:
				this.incomeView.setTextColor(
						getResources().getColor(R.color.invite_friends_color_primary));
				this.iconView.setVisibility(View.INVISIBLE);
				break;
		}
	}
}
