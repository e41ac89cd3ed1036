package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.protocol.message.Type107Message;
import com.prilerio.protocol.message.Type109Message;
import com.prilerio.protocol.message.Type110Message;
import com.prilerio.protocol.message.Type111Message;
import com.prilerio.protocol.message.Type112Message;
import com.prilerio.protocol.message.Type115Message;
import com.prilerio.protocol.message.Type120Message;
import com.prilerio.protocol.message.Type123Message;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.database.dao.user.MessageEntity;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.DateUtils;

import java.util.Date;

public class NotifyCentreItem extends BindableLayout<MessageEntity> {

	private TextView dateView;
	private TextView contentView;

	public NotifyCentreItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Each known message type has its own parser for the stored content. Type 110 reads getText,
	 * not getContent. Any type not listed yields an empty string.
	 */
	private String buildDescription(MessageEntity message) {
		String content = "";
		switch (message.getType()) {
		case 107:
			Type107Message msg107 = Type107Message.parse(message.getContent());
			content = msg107.getContent();
			break;
		case 109:
			Type109Message msg109 = Type109Message.parse(message.getContent());
			content = msg109.getContent();
			break;
		case 110:
			Type110Message msg110 = Type110Message.parse(message.getContent());
			content = msg110.getText();
			break;
		case 111:
			Type111Message msg111 = Type111Message.parse(message.getContent());
			content = msg111.getContent();
			break;
		case 112:
			Type112Message msg112 = Type112Message.parse(message.getContent());
			content = msg112.getContent();
			break;
		case 115:
			Type115Message msg115 = Type115Message.parse(message.getContent());
			content = msg115.getContent();
			break;
		case 120:
			Type120Message msg120 = Type120Message.parse(message.getContent());
			content = msg120.getContent();
			break;
		case 123:
			Type123Message msg123 = Type123Message.parse(message.getContent());
			content = msg123.getContent();
			break;
		default:
			break;
		}

		return content;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		dateView = (TextView) findViewById(R.id.notifycentre_date);
		contentView = (TextView) findViewById(R.id.notifycentre_content);

	}

	@Override
	protected void bindData(MessageEntity message) {
		// The stored time is a string of epoch milliseconds; a non-numeric value makes parseLong
		// throw NumberFormatException.
		String time = DateUtils.formatDate(new Date(Long.parseLong(message.getTime())), "MM月dd日  HH:mm");

		dateView.setText(time);

		String content = buildDescription(message);
		contentView.setText(content);

	}
}
