/*
 * Registration screen that checks the phone number and auth code locally before sending a register
 * request, then reacts to result state messages. submitRegister reads the phone number and auth
 * code through inherited getters and the nickname and password from fields that initViews fills
 * during onCreate, so it must not run before onCreate. handleStateMessage lets the base class
 * handle the message first, then shows a toast for each known result and, on success only, returns
 * RESULT_OK and closes.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prilerio.xmlife.customer.android.R;

/**
 * 注册页面
 */
@Deprecated
public class RegistActivity extends LoginBaseActivity {

	private EditText nicknameInput;
	private EditText passwordInput;
	private TextView protocolText;
	private View.OnClickListener protocolClickListener;

	public RegistActivity() {
		// The listener is built in the constructor with a reference to this activity, before any
		// view exists; initViews attaches it to the protocol text.
		protocolClickListener = new RegistProtocolClickListener(this);
	}

	@Override
	public int getContentLayoutId() {
		return R.layout.register;
	}

	@Override
	public boolean setupTitleBar() {
		setTitleBarTextColor(this.getResources().getColor(R.color.font_color_white));
		setLeftButton(R.drawable.btn_title_bar_close_white_selector, new RegistBackClickListener(this));
		return true;
	}

	private void initViews() {
		setTitleText(R.string.regist_title);

		nicknameInput = (EditText) this.findViewById(R.id.regiter_nickname_input_edt);
		passwordInput = (EditText) this.findViewById(R.id.regiter_psw_edt);
		protocolText = (TextView) this.findViewById(R.id.regist_read_protocol_txt);
		protocolText.setOnClickListener(protocolClickListener);
	}

	@Override
	protected void submitRegister() {
		String phoneNumber = getPhoneNumber();
		// Phone checks run in order: empty, then fewer than 11 characters; only length is checked,
		// so 11 or more characters pass.
		if (TextUtils.isEmpty(phoneNumber)) {
			showShortToast(R.string.auth_phone_num_hint_txt);
		} else if (phoneNumber.length() < 11) {
			showShortToast(R.string.auth_tips_phone_num_illegal);
		} else {
			String password = passwordInput.getText().toString();
			String nicknameString = nicknameInput.getText().toString();
			String authCodeString = getAuthCode();
			// The auth code must be non-empty and at least 4 characters long; nickname and
			// password are sent as typed, even when empty.
			if (!TextUtils.isEmpty(authCodeString) && authCodeString.length() >= 4) {
				RegisterApi.register(getComponent().viewCallback(), getHandler(), phoneNumber, authCodeString, nicknameString, password);
			} else {
				showShortToast(R.string.auth_tips_authcode_empty);
			}
		}
	}

	@Override
	protected void handleStateMessage(Message message) {
		super.handleStateMessage(message);

		switch (message.what) {
		case RegisterApi.REGISTER_SUCCESS:
			showShortToast(R.string.regist_tips_regist_success);
			setResult(Activity.RESULT_OK);
			finish();
			break;
		case RegisterApi.REGISTER_FAIL:
			showShortToast(R.string.regist_tips_regist_fail);
			break;
		case RegisterApi.USER_EXISTS:
			showShortToast(R.string.regist_tips_regist_user_already_exist);
			break;
		default:
			break;
		}
	}

	@Override
	protected int getPageType() {
		return 6;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		slideOutToBottom();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initViews sets the same title again, so this call is repeated there.
		setTitleText(R.string.regist_title);

		initViews();
	}

}
