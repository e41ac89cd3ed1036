/*
 * Shows one stored notification as a date line and a content line. After inflation the two text
 * views are cached. Each bind reads the entity's fromUser field as a time in milliseconds, then
 * decodes its toUser field with the message class chosen by the numeric message type and shows
 * only that message's content.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.message2.ClickableMessage;
import com.prilerio.message2.ContentMessage;
import com.prilerio.message2.ContentMessage123;
import com.prilerio.message2.ContentMessage2;
import com.prilerio.message2.ContentMessage3;
import com.prilerio.message2.ContentUidMessage;
import com.prilerio.message2.DealMessage;
import com.prilerio.message2.LinkMessage;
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
	 * Each known message type has its own parser for the stored content. Any type not listed yields an empty string.
	 */
	private String buildDescription(MessageEntity message) {
		String content = "";
		// The type number decides which message class decodes the toUser string. Each class uses
		// its own static decoding method, and only the decoded message's content text is kept.
		switch (message.getMsgType()) {
		case 107:
			DealMessage msg107 = DealMessage.fromJson(message.getToUser());
			content = msg107.getContent();
			break;
		case 109:
			ContentMessage msg109 = ContentMessage.fromString(message.getToUser());
			content = msg109.getContent();
			break;
		case 110:
			ClickableMessage msg110 = ClickableMessage.fromString(message.getToUser());
			content = msg110.getContent();
			break;
		case 111:
			ContentMessage2 msg111 = ContentMessage2.fromJson(message.getToUser());
			content = msg111.getContent();
			break;
		case 112:
			ContentUidMessage msg112 = ContentUidMessage.parseMessage(message.getToUser());
			content = msg112.getContent();
			break;
		case 115:
			LinkMessage msg115 = LinkMessage.fromString(message.getToUser());
			content = msg115.getContent();
			break;
		case 120:
			ContentMessage3 msg120 = ContentMessage3.parse(message.getToUser());
			content = msg120.getContent();
			break;
		case 123:
			ContentMessage123 msg123 = ContentMessage123.fromString(message.getToUser());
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
		// These ids must exist in the inflated layout, because onBind writes to both views without
		// checking them.
		dateView = (TextView) findViewById(R.id.notifycentre_date);
		contentView = (TextView) findViewById(R.id.notifycentre_content);

	}

	@Override
	protected void onBind(MessageEntity message) {
		// fromUser must hold a decimal count of milliseconds, since Long.parseLong throws
		// NumberFormatException otherwise. The pattern gives a two-digit month and day with two
		// spaces before the time, such as 03月05日  14:07.
		String time = DateUtils.formatDate(new Date(Long.parseLong(message.getFromUser())), "MM月dd日  HH:mm");

		dateView.setText(time);

		String content = buildDescription(message);
		contentView.setText(content);

	}
}
