/*
 * Abstract base class for screens that log in or verify with a phone number and an SMS code. The
 * acquire-code button is enabled only when the number has exactly 11 characters and no countdown
 * is running; while a countdown runs, its label shows the seconds left. A voice-code option asks
 * for confirmation in a dialog first. An SMS observer feeds incoming messages to handleMessage,
 * which fills in any 4-character code it finds. submit validates the input and then hands off to
 * doSubmit in the subclass. onCreate binds views, registers the observer and sets up the timers;
 * onDestroy unregisters the observer and cancels both timers.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.prilerio.xmlife.api.AccountService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;
import com.prilerio.xmlife.customer.android.utils.sms.SmsInfo;
import com.prilerio.xmlife.customer.android.utils.sms.SmsObserver;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description：发送验证码activity
 */
public abstract class BaseAuthWithCodeActivity extends TitleBarActivity {

    /**
     * Created and registered in onCreate, unregistered in onDestroy.
     */
    private SmsObserver smsObserver;
    @Bind(R.id.auth_code_edt)
    EditText mAuthCodeET;
    @Bind(R.id.auth_acquire_code_btn)
    Button mAcquireAuthCodeBtn;
    @Bind(R.id.auth_phone_edt)
    EditText mPhoneNumET;
    @Bind(R.id.auth_phone_clear)
    ImageView mPhoneNumClear;
    @Bind(R.id.auth_tips_code_not_delivered)
    TextView mCodeNotDelivered;
    @Bind(R.id.auth_tips_is_calling)
    TextView mCallingTV;

    // determines timer is stopped or not
    boolean codeCountdownFinished;
    /**
     * Both timers run for 60000 ms with a tick every 1000 ms. They are created in initViews and
     * cancelled and cleared in onDestroy.
     */
    AuthCodeTimer countDownTimer;
    /**
     * Checked by requestVoiceAuthCode. While false, a voice request only shows the "trying" toast.
     */
    boolean voiceAuthAvailable;
    AuthCodeEnableTimer voiceCountDownTimer;

    private void initViews() {
        codeCountdownFinished = true;
        countDownTimer = new AuthCodeTimer(this, 60000L, 1000L);
        voiceAuthAvailable = true;
        voiceCountDownTimer = new AuthCodeEnableTimer(this, 60000L, 1000L);

        mPhoneNumET.addTextChangedListener(phoneNumTextWatcher);
        // The button starts disabled. updateAcquireButton enables it only when an 11-character
        // number is present and no countdown is running.
        mAcquireAuthCodeBtn.setEnabled(false);
        mAcquireAuthCodeBtn.setOnClickListener(acquireCodeClickListener);

        String voiceAuthText = getString(R.string.auth_tips_btn_use_voice_auth);

        // The tip view is optional in the layout, so the link is built only when it exists.
        if (mCodeNotDelivered != null) {

            // set text in view
            String hintText = getString(R.string.auth_tips_code_not_delivered, voiceAuthText);
            mCodeNotDelivered.setText(hintText);

            // set span text and listener
            com.klinker.android.link_builder.Link textSpan = new com.klinker.android.link_builder.Link(voiceAuthText).setTextColor(getResources().getColor(
                    R.color.font_color_brand)).setUnderlined(false).setOnClickListener(new VoiceCallListener(this));
            com.klinker.android.link_builder.LinkBuilder.on(mCodeNotDelivered).addLink(textSpan).build();
        }

    }

    /**
     * The checks run in order: empty number, number shorter than 11 characters, voice code
     * unavailable. For example "12345" fails the second check. Only when all three pass is a
     * confirmation dialog shown, with a CountdownCallback carrying the number.
     */
    final void requestVoiceAuthCode() {
        String phoneNum = mPhoneNumET.getText().toString();

        if (TextUtils.isEmpty(phoneNum)) {
            showToastResId(R.string.auth_phone_num_hint_txt);
        } else if (phoneNum.length() < 11) {
            showToastResId(R.string.auth_tips_phone_num_illegal);
        } else if (!voiceAuthAvailable) {
            showToastResId(R.string.voice_auth_code_trying);
        } else {

            // confirm
            String title = getString(R.string.voice_auth_code_title);
            String content = getString(R.string.voice_auth_code_content);
            showCustomDialog(title, content, getString(R.string.dialog_btn_ok), null, new CountdownCallback(this,
                    phoneNum));
        }
    }

    /**
     * Shows tips about voice auth already called
     */
    final void showCallingTip() {
        // Does nothing when the layout has no calling tip view.
        if (mCallingTV != null) {

            mCallingTV.setVisibility(View.VISIBLE);

            // set span text
            String callNumber = getString(R.string.auth_tips_call_number);
            String isCallingText = getString(R.string.auth_tips_is_calling, callNumber);
            mCallingTV.setText(isCallingText);
            // This link only colors the call number. No click listener is attached.
            com.klinker.android.link_builder.Link textSpan = new com.klinker.android.link_builder.Link(callNumber).setTextColor(getResources()
                    .getColor(R.color.font_color_brand)).setUnderlined(false);
            com.klinker.android.link_builder.LinkBuilder.on(mCallingTV).addLink(textSpan).build();
        }

    }

    private void registerSmsObserver() {
        smsObserver = new SmsObserver(this, getContentResolver(), getHandler());
        getContentResolver().registerContentObserver(Uri.parse("content://sms"), true, smsObserver);
    }

    private void unregisterSmsObserver() {
        // Skips unregistering when the observer was never created.
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }

    protected String getPhoneNum() {
        return mPhoneNumET.getText().toString();
    }

    /**
     * Handles the checked phone number and auth code, implemented by subclasses
     */
    protected abstract void doSubmit(String phoneNum, String code);

    /**
     * Checks phone number and auth code, then hands them to {@link #doSubmit(String, String)}
     */
    public void submit() {
        // The number must be non-empty and at least 11 characters, and the code must be at least 4
        // characters. For example, code "123" is rejected with the empty-code toast.
        String phoneNum = getPhoneNum();
        if (TextUtils.isEmpty(phoneNum)) {
            showToastResId(R.string.auth_phone_num_hint_txt);
            return;
        } else if (phoneNum.length() < 11) {
            showToastResId(R.string.auth_tips_phone_num_illegal);
            return;
        }

        String code = getAuthCode();

        if (TextUtils.isEmpty(code) || code.length() < 4) {
            showToastResId(R.string.auth_tips_authcode_empty);
            return;
        }

        ProfileStatsUtils.trackP00017(this);
        doSubmit(getPhoneNum(), getAuthCode());
    }

    void submitAuthRequest(final String phoneNum, final int countryCode) {

        ProfileStatsUtils.trackP00016(this);

        // The session id comes from the activity's services. SendCodeCallback receives the result
        // of bindAccount.
        final String sessionId = this.getServices().getSessionId();
        this.subscribe(new AccountService().bindAccount(phoneNum, countryCode, sessionId), new SendCodeCallback(this, this));
    }

    void sendVoiceAuthRequest(String mobile) {

        this.subscribe(new AccountService().sendVoiceAuthCode(mobile), new VoiceCallCallback(this, this));
    }

    /**
     * Update state of 'acquire code' button on UI.<br />
     * If button is not enabled, show remaining seconds until 'acquire code'
     * button change to enabled state again on UI
     */
    void updateAcquireButton(boolean codeCountdownFinished, long millisUntilFinished) {
        // Both conditions must hold. Exactly 11 characters and a finished countdown enable the
        // button; a running countdown keeps it disabled even when the number is valid.
        if (codeCountdownFinished && mPhoneNumET.getText().toString().length() == 11) {
            mAcquireAuthCodeBtn.setEnabled(true);
        } else {
            mAcquireAuthCodeBtn.setEnabled(false);
        }

        this.codeCountdownFinished = codeCountdownFinished;

        if (codeCountdownFinished) {
            mAcquireAuthCodeBtn.setText(R.string.auth_btn_acquire_code_txt);
        } else {
            // Integer division drops the fraction, so 45300 ms remaining shows 45 seconds.
            int seconds = (int) (millisUntilFinished / 1000);
            String format = getString(R.string.auth_tips_millis_until_finished_btn_txt);
            mAcquireAuthCodeBtn.setText(String.format(format, String.valueOf(seconds)));
        }
    }

    /**
     * Returns the last run of digits or dots that is exactly four characters
     * long, or an empty string. For example "您的验证码是:6348" will be
     * turned into "6348".
     */
    private String extractCode(String raw) {
        // The loop keeps overwriting code, so the last 4-character run wins. For "ref 98765 code
        // 1234", the run "98765" has length 5 and is skipped, giving "1234". Dots count as part of
        // a run.
        String code = "";

        Pattern p = Pattern.compile("[0-9\\.]+");
        Matcher m = p.matcher(raw);

        while (m.find()) {
            if (m.group().length() == 4) {
                code = m.group();
            }
        }

        return code;
    }

    protected String getAuthCode() {
        return mAuthCodeET.getText().toString();
    }

    protected abstract int getAuthType();

    /**
     * Initialized at construction, so it is ready when initViews assigns it in onCreate.
     */
    private View.OnClickListener acquireCodeClickListener = new AcquireCodeClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The submit button is wired by id lookup here, not by the binder.
        findViewById(R.id.auth_submit_btn).setOnClickListener(new InitClickListener(this));

        // The observer is registered before initViews, so an SMS that arrives after this point can
        // reach handleMessage.
        registerSmsObserver();

        initViews();
    }

    @Override
    protected boolean handleMessage(Message msg) {
        // 1: SMS info delivered by the SMS observer
        if (msg.what == 1) {
            // A null obj is skipped. A body with no 4-character run gives an empty string, and the
            // code field is left unchanged.
            SmsInfo info = (SmsInfo) msg.obj;
            if (info != null) {
                String digits = extractCode(info.body);
                if (!TextUtils.isEmpty(digits)) {
                    mAuthCodeET.setText(digits);
                }
            }
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterSmsObserver();

        if (countDownTimer != null) {
            // Cancelling stops further ticks after the activity is gone. Clearing the field
            // prevents the timer from being used again.
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
            voiceCountDownTimer = null;
        }
    }

    /**
     * Initialized at construction, before initViews attaches it to the phone field.
     */
    private TextWatcher phoneNumTextWatcher = new PhoneNumTextWatcher(this);

    @OnClick(value = R.id.auth_phone_clear)
    public void onPhoneNumClearClicked() {
        // setText("") also fires the phone field's text watcher, just like typing would.
        mPhoneNumET.setText("");
        mPhoneNumET.requestFocus();
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

}
