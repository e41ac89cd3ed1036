/*
 * A note editor that returns its text to the caller as the "order_note" result extra. The intent
 * action picks the behaviour. The comment action caps input at 150 characters, while the
 * order-note action caps it at 50 and also stores the text through OrderLogic.saveOrderNote. With
 * any other action, no length cap is set. saveNote ends with a RESULT_OK result and closes the
 * screen.
 */
package com.prilerio.xmlife.customer.android.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.logic.order.OrderLogic;
import com.prilerio.xmlife.customer.android.ui.basic.BaseActivity;

public class OrderNoteActivity extends BaseActivity {

	private EditText editText;
	private String note;
	private String action;
	private OrderLogic orderLogic;

	private void initViews() {
		editText = (EditText) findViewById(R.id.note_edt);

		if (TextUtils.equals(action, "com.prilerio.xmlife.customer.android.ORDERCOMMENT")) {
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(150) });
		}

		if (TextUtils.equals(action, "com.prilerio.xmlife.customer.android.ORDERNOTE")) {
			editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
		}

		// An existing note is shown with the cursor placed after its last character.
		if (!TextUtils.isEmpty(note)) {
			editText.setText(note);
			editText.setSelection(editText.getText().length());
		}
	}

	/**
	 * Reads the edited text, stores it for the order-note action only, then sets the result before
	 * closing so the caller's onActivityResult receives it.
	 */
	final void saveNote() {
		note = editText.getText().toString();

		if (TextUtils.equals(action, "com.prilerio.xmlife.customer.android.ORDERNOTE")) {
			orderLogic.saveOrderNote(note);
		}
		Intent intent = new Intent();
		intent.putExtra("order_note", note);
		setResult(Activity.RESULT_OK, intent);
		onBackPressed();
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.order_note_main;
	}

	@Override
	public boolean setupTitleBar() {
		setTitleText(R.string.order_comment);
		setTextColor(getResources().getColor(R.color.font_color_white));
		setLeftButton(R.drawable.btn_title_bar_close_white_selector, new CloseClickListener(this));
		setRightFirstButton(R.drawable.btn_title_bar_ok_white_selector, new OkClickListener(this));
		return true;
	}

	@Override
	protected void initLogics() {
		super.initLogics();
		orderLogic = (OrderLogic) getLogicByInterfaceClass(OrderLogic.class);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		// The slide-out animation pairs with the caller's slideInFromBottom.
		slideOutToBottom();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		action = intent.getAction();
		note = intent.getStringExtra("order_note");

		initViews();
	}
}
