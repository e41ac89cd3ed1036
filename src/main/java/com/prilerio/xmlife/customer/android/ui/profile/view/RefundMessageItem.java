/*
 * Shows one refund message as a date, a document number and a refund sentence. After inflation the
 * three text views are cached. Each bind formats the creation time, picks the order-number or
 * recharge-number text by reference type, and fills a refund sentence from the channel name, the
 * formatted amount and the message content.
 */
package com.prilerio.xmlife.customer.android.ui.profile.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.base.BindableLayout;
import com.prilerio.xmlife.customer.android.utils.DateUtils;
import com.prilerio.xmlife.customer.android.utils.ShopUtils;
import com.prilerio.xmlife.dto.payment.MessageDto;

import java.util.Date;

public class RefundMessageItem extends BindableLayout<MessageDto> {

	private TextView dateView;
	private TextView orderNoView;
	private TextView contentView;


	public RefundMessageItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		dateView = (TextView) findViewById(R.id.refund_message_date);
		orderNoView = (TextView) findViewById(R.id.refund_message_orderno);
		contentView = (TextView) findViewById(R.id.refund_message_content);
	}

	/**
	 * 输出退款渠道对应的名称
	 */
    private String getRefundChannelName(int channel){
        String name = "";
        // Channels 1 to 3 map to string resources. Any other channel yields an empty name, which
        // still fills the first slot of the refund sentence.
        switch(channel){
            case 1: // 退支付宝
                name = getContext().getString(R.string.profile_bill_refund_to_alipay);
                break;
            case 2: // 退微信
                name = getContext().getString(R.string.profile_bill_refund_to_weixin);
                break;
            case 3:
                name = getContext().getString(R.string.profile_bill_refund_to_xiaomei);
                break;
            default:
                break;
        }

        return name;
    }

	/**
	 * 构建单据编号的文本内容<br/>
	 */
	private String buildOrderNoText(MessageDto message) {
		int type = message.getRefIdType();
		String orderNoTxt = "";

		// Reference type 1 uses the order-number text and type 2 the recharge-number text, each
		// with the reference id inserted as a string; any other type leaves the line empty.
		if (type == 1) {
			orderNoTxt = getContext().getResources().getString(R.string.profile_bill_message_order_no, String.valueOf(message.getRefId()));
		} else if (type == 2) {
			orderNoTxt = getContext().getResources().getString(R.string.profile_bill_message_recharge_no, String.valueOf(message.getRefId()));
		}

		return orderNoTxt;
	}

	/**
	 * 构建退款描述内容<br/>
	 */
	private String buildRefundContent(MessageDto message) {
        String refundType = getRefundChannelName(message.getDestinationType());
        String price = ShopUtils.formatPrice(getContext(), message.getAmount());

        return getContext().getString(R.string.profile_bill_refund_to, refundType, price, message.getContent());
	}

	@Override
	protected void onBind(MessageDto data) {
		// The creation time is read as epoch milliseconds. The pattern puts two spaces between the
		// date and the time.
		String time = DateUtils.formatDate(new Date(data.getCreateTime()), "MM月dd日  HH:mm");
		dateView.setText(time);

		String orderNo = buildOrderNoText(data);
		orderNoView.setText(orderNo);

		String content = buildRefundContent(data);
		contentView.setText(content);

	}
}
