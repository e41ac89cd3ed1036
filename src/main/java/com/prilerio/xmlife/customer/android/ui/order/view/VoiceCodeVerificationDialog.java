/*
 * Wraps a BasicDialog that holds a custom voice-code verification layout. The constructor inflates
 * the layout, binds its views and puts the phone number into the first line. Buttons are added
 * through the chainable setters before show, and getVoiceCode reads what the user typed.
 */
package com.prilerio.xmlife.customer.android.ui.order.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.dialog.BasicDialog;

public class VoiceCodeVerificationDialog {

	@Bind(R.id.line_one)
	TextView lineOne;

	@Bind(R.id.line_two)
	TextView lineTwo;

	@Bind(R.id.line_three)
	TextView lineThree;

	@Bind(R.id.voice_code)
	EditText voiceCode;

	/**
	 * This class is not itself a Dialog, so showing, dismissing and button handling are all
	 * delegated to this one BasicDialog.
	 */
	private BasicDialog alertDialog;

	public VoiceCodeVerificationDialog(Context context, String phone) {
		this.alertDialog = new BasicDialog(context);

		final LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View voiceCodeView = inflater.inflate(
				R.layout.dialog_voice_code_verification, null);
		// This must run before lineOne is used below, because the @Bind fields stay null until
		// bound.
		ButterKnife.bind(this, voiceCodeView);
		alertDialog.setCustomView(voiceCodeView);
		
		// The phone value fills the placeholder in order_voice_code_verification_dialog_line_1.
		// lineTwo and lineThree are left exactly as inflated.
		lineOne.setText(context.getString(R.string.order_voice_code_verification_dialog_line_1, phone));
		Class<Hack> hack = Hack.class;
	}

	/**
	 * Returns this so that calls chain, as in new VoiceCodeVerificationDialog(ctx,
	 * phone).setNegativeButton(...).setPositiveButton(...).show().
	 */
	public VoiceCodeVerificationDialog setNegativeButton(
			final CharSequence text, final DialogInterface.OnClickListener listener) {
		alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
		return this;
	}

	public void show() {
		alertDialog.show();
	}

	public VoiceCodeVerificationDialog setPositiveButton(
			final CharSequence text, final DialogInterface.OnClickListener listener) {
		alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, text, listener);
		return this;
	}

	public void dismiss() {
		alertDialog.dismiss();
	}

	public boolean isShowing() {
		return alertDialog.isShowing();
	}

	/**
	 * Returns the current text, which may be empty; no trimming or format check happens here.
	 */
	public String getVoiceCode() {
		return voiceCode.getText().toString();
	}

}
