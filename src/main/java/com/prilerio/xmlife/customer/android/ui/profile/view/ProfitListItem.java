/*
 * List row for a profit entry that shows a display name, a date and a status text. ButterKnife
 * fills the text views after inflation. onBind sets the name and the date from the item, and the
 * status is set separately through setStatusText.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.ui.profile.ProfitItem;
import com.prilerio.xmlife.customer.android.utils.DateUtils;

import java.util.Date;

public class ProfitListItem extends BindableLayout<ProfitItem> {

	@Bind(R.id.nick_name)
	TextView mNickNameView;

	@Bind(R.id.date)
	TextView mDateView;

	@Bind(R.id.status)
	TextView mStatusView;

	/**
	 * 构造函数.
	 */
	public ProfitListItem(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	/**
	 * The title is used when it is not empty. Otherwise a description of 8 or more characters has
	 * characters 3 to 6 masked, so 13812345678 becomes 138****5678; shorter descriptions are shown
	 * unchanged. The item is read through getData rather than the bind argument.
	 */
	private String getDisplayName(){
		String name = getData().getTitle();
		String mobile = getData().getDescription();
		if(!TextUtils.isEmpty(name)){
			return name;
		} else if(!TextUtils.isEmpty(mobile)){
			if(mobile.length() >= 8){
				return mobile.substring(0, 3) + "****" + mobile.substring(7);
			}
			return mobile;
		} else {
			return "";
		}
	}
	
	@Override
	protected void onBind(ProfitItem data) {
		
		mNickNameView.setText(getDisplayName());

		Date date = new Date(data.getTime());
		mDateView.setText(DateUtils.formatDate(date, "yyyy-MM-dd"));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// This binding must happen before onBind or setStatusText runs, because both write to the
		// annotated fields.
		ButterKnife.bind(this, this);
	}

	public void setStatusText(String text) {
		mStatusView.setText(text);
	}
}
