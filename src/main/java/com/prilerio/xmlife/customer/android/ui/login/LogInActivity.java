/*
 * Login screen: the user enters a phone number, asks for a text or voice code, and submits phone
 * plus code to the login manager. Countdown timers and the isCodeReady and isVoiceCodeEnabled
 * flags track when a new code or voice call may be requested, and updateAcquireButton shows the
 * remaining seconds on the acquire button. An SMS content observer reports through the activity
 * handler, and handleMessage fills the code field with a four-digit code found in the message.
 * Results come back as bus events: onLoggedIn closes the screen or opens home, and onLogInFailed
 * maps API error codes to messages.
 */
package com.prilerio.xmlife.customer.android.ui.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import com.f2prateek.rx.preferences.Preference;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.prilerio.generic.cookie.CookieManager;
import com.prilerio.generic.rx.ApiException;
import com.prilerio.xmlife.api.AccountService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.TokenHolder;
import com.prilerio.xmlife.customer.android.ui.basic.BasicActivity;
import com.prilerio.xmlife.customer.android.ui.basic.titlebar.TitleBar;
import com.prilerio.xmlife.customer.android.ui.home.HomeActivity;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;
import com.prilerio.xmlife.customer.android.utils.sms.SmsInfo;
import com.prilerio.xmlife.customer.android.utils.sms.SmsObserver;
import com.squareup.otto.Subscribe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogInActivity extends BasicActivity {

    @Bind(R.id.register_read_protocol_txt)
    TextView mReadProtocolTV;

    @Bind(R.id.title_bar)
    TitleBar mTitleBar;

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
    LinearLayout mCallingLayout;

    @Bind(R.id.auth_submit_btn)
    Button mSubmitBtn;

    /**
     * a flag represents whether the code is ready to send
     */
    boolean isCodeReady;

    /**
     * Created in initViews, then cancelled and set to null in onDestroy.
     */
    LogInTimer countDownTimer;

    /**
     * a flag represents whether the voice code is avaliable to request
     */
    boolean isVoiceCodeEnabled;

    LogInEnableTimer voiceCountDownTimer;
    
    private CustomerSyncManager presenter;
    
    /**
     * Holds the last phone number used: read to prefill the field in initViews and written in
     * login before each attempt.
     */
    private Preference<String> phonePreference;

    private View.OnClickListener acquireCodeClickListener = new AcquireAuthCodeClickListener(this);

    private TextWatcher phoneTextWatcher = new PhoneNumTextWatcher2(this);
    /**
     * Read from the "is_kick_out" extra, defaulting to false; onLoggedIn uses it to choose between
     * opening home and returning a result.
     */
    private boolean isKickedOut;

    /**
     * Must run before initViews, which reads phonePreference.
     */
    private void initFields() {
        phonePreference = getComponent().namePreference();
        presenter = getComponent().getLoginManager();
        isKickedOut = getIntent().getBooleanExtra("is_kick_out", false);
    }

    /**
     * Needs the bound views and the fields from initFields.
     */
    private void initViews() {
        setupTitleBar();

        mCallingLayout.setVisibility(View.GONE);

        // The watcher is attached before setPhoneNumber, so it also reacts to the prefilled
        // number.
        mPhoneNumET.addTextChangedListener(phoneTextWatcher);

        setPhoneNumber(phonePreference.get());
        // Both flags start true, so a first code and a first voice call can be requested right
        // away.
        isCodeReady = true;
        countDownTimer = new LogInTimer(this, 60000L, 1000L);

        isVoiceCodeEnabled = true;
        voiceCountDownTimer = new LogInEnableTimer(this, 60000L, 1000L);

        mAcquireAuthCodeBtn.setOnClickListener(acquireCodeClickListener);

        // The prefix string is formatted around the link word, and LinkBuilder then makes that
        // word clickable. The word must appear in the formatted text for the link to match.
        String voiceVerify = getString(R.string.sign_in_info_voice_verify);
        final String voiceVerifyText =
            getString(R.string.sign_in_info_voice_verify_prefix, voiceVerify);
        mCodeNotDelivered.setText(voiceVerifyText);
        Link voiceTeller = new Link(voiceVerify)
            .setUnderlined(true)
            .setTextColor(getResources().getColor(R.color.font_color_white))
            .setOnClickListener(new ProtocolAcceptListener(this));
        LinkBuilder.on(mCodeNotDelivered)
            .addLink(voiceTeller)
            .build();

        // Same pattern for the licence text; clicking the word goes to ProtocolLinkListener.
        String licence = getString(R.string.sign_in_info_licence);
        final String licenceText =
            getString(R.string.sign_in_info_licence_prefix, licence);
        mReadProtocolTV.setText(licenceText);
        Link licenceReader = new Link(licence)
            .setUnderlined(true)
            .setTextColor(getResources().getColor(R.color.font_color_white))
            .setOnClickListener(new ProtocolLinkListener(this));
        LinkBuilder.on(mReadProtocolTV)
            .addLink(licenceReader)
            .build();

        mSubmitBtn.setOnClickListener(new LoginClickListener(this));
    }

    private int getLayoutId() {
        return R.layout.sign_in;
    }

    private void goToHome() {
        startActivity(HomeActivity.createHomeIntent(this));
    }

    private void setupTitleBar() {
        mTitleBar.setVisibility(View.VISIBLE);
        
        mTitleBar.setLeftButtonDrawable(R.drawable.btn_title_bar_back_selector);
        mTitleBar.setLeftButtonClickListener(new BackClickListener2(this));
        mTitleBar.setLeftButtonVisible(true);
    }

    final int getAuthCodeLength() {
        return 6;
    }
    
    /**
     * Applies the same phone checks as a code request, then refuses while a voice call is pending.
     * Only after that does it ask for confirmation in a dialog whose callback gets the phone
     * number.
     */
    final void requestVoiceAuthCode() {
        final String phoneNum = mPhoneNumET.getText().toString();

        if (TextUtils.isEmpty(phoneNum)) {
            showToastResId(R.string.auth_phone_num_hint_txt);
        } else if (phoneNum.length() < 11) {
            showToastResId(R.string.auth_tips_phone_num_illegal);
        } else if (!isVoiceCodeEnabled) {
            showToastResId(R.string.voice_auth_code_trying);
        } else {
            showCustomDialog(
                getString(R.string.voice_auth_code_title),
                getString(R.string.voice_auth_code_content),
                getString(R.string.dialog_btn_ok),
                null,
                new ResendAuthCodeCallback(this, phoneNum)
            );
        }
    }

    /**
     * mCallingLayout is bound as an optional view and may be null.
     */
    final void showCallingLayout() {
        if (mCallingLayout != null) {
            mCallingLayout.setVisibility(View.VISIBLE);
        }
    }

    private SmsObserver smsObserver;

    /**
     * Watches the SMS provider, including child URIs because notifyForDescendants is true. The
     * observer gets this activity's handler, so its reports arrive in handleMessage.
     */
    private void registerSmsObserver() {
        smsObserver = new SmsObserver(this, getContentResolver(), getHandler());
        getContentResolver().registerContentObserver(
            Uri.parse("content://sms"), true, smsObserver
        );
    }

    /**
     * The null check covers the case where registerSmsObserver never ran.
     */
    private void unregisterSmsObserver() {
        if (smsObserver != null) {
            getContentResolver().unregisterContentObserver(smsObserver);
        }
    }
    
    /**
     * The intent carries no is_kick_out extra, so onLoggedIn takes the result path for screens
     * started this way.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, LogInActivity.class);
    }

    /**
     * Records the stats event, then asks AccountService to bind the account with the phone, auth
     * type and the app's channel; AuthCodeCallback receives the outcome.
     */
    void sendAuthCode(String phoneNum, int type) {
        ProfileStatsUtils.trackP00016(this);
        String channel = getComponent().getChannel();
        AccountService accountService = new AccountService();
        subscribe(accountService.bindAccount(phoneNum, type, channel), new AuthCodeCallback(this,this));
    }

    /**
     * Shows a loading indicator that onLoggedIn or onLogInFailed releases. Saves the number so it
     * is prefilled next time and clears cookies before the manager logs in.
     */
    private void login(String phoneNum, String captcha) {
        showLoadingResIdWithFlag(R.string.login_tips_login_ing, false);
        phonePreference.set(phoneNum);
        CookieManager.getInstance().clear(false);
        presenter.login(phoneNum, captcha);
    }

    /**
     * Enables the button only when isEnable is true and the field holds exactly 11 characters, yet
     * isCodeReady records isEnable either way. While disabled, the label shows whole seconds left:
     * millisUntilFinished 42500 gives 42500 / 1000 = 42 by integer division.
     */
    void updateAcquireButton(boolean isEnable, long millisUntilFinished) {
        if (isEnable && mPhoneNumET.getText().toString().length() == 11) {
            mAcquireAuthCodeBtn.setEnabled(true);
        } else {
            mAcquireAuthCodeBtn.setEnabled(false);
        }
        isCodeReady = isEnable;

        if (isEnable) {
            mAcquireAuthCodeBtn.setText(R.string.sign_in_text_get_verify_code);
        } else {
            int seconds = (int) (millisUntilFinished / 1000);
            String tips = String.format(getString(R.string.auth_tips_millis_until_finished_btn_txt),
                String.valueOf(seconds));
            mAcquireAuthCodeBtn.setText(tips);
        }
    }

    private void showErrorDialog(String error) {
        showMessageDialog(error, new NoopConfirmCallback(this));
    }

    /**
     * With a server message, the generic failure text and that message are joined by a comma and
     * shown in a dialog; with none, the generic text alone appears as a toast.
     */
    private void handleLoginFailed(String error) {
        StringBuilder sb = new StringBuilder(getString(R.string.login_tips_login_fail));
        if (!TextUtils.isEmpty(error)) {
            showErrorDialog(sb.append(",").append(error).toString());
        } else {
            showToast(sb.toString());
        }
    }

    /**
     * Scans for runs of digits and dots and keeps the last run that is exactly four characters
     * long. In "code 1234, expires in 5 min" the runs are "1234" and "5", giving "1234". Returns
     * an empty string when no run qualifies.
     */
    private String extractFourDigitCode(String body) {
        Pattern p = Pattern.compile("[0-9\\.]+");
        Matcher m = p.matcher(body);
        String code = "";
        while (m.find()) {
            if (m.group().length() == 4) {
                code = m.group();
            }
        }

        return code;
    }

    /**
     * Asks AccountService for a voice code; LoginCallback2 handles the response.
     */
    final void requestVoiceVerify(String phoneNum) {
        AccountService accountService = new AccountService();
        subscribe(accountService.sendVoiceAuthCode(phoneNum), new LoginCallback2(this,this));
    }

    protected String getAuthCode() {
        return mAuthCodeET.getText().toString();
    }

    @Override
    protected boolean handleMessage(Message msg) {
        switch (msg.what) {
            // message posted by the SmsObserver
            case 1:
                final SmsInfo smsInfo = (SmsInfo) msg.obj;
                // A null payload is ignored, and an empty extraction leaves whatever the user
                // already typed in the code field.
                if (smsInfo != null) {
                    final String code = extractFourDigitCode(smsInfo.body);
                    if (!TextUtils.isEmpty(code)) {
                        mAuthCodeET.setText(code);
                    }
                }
                break;
        }
        return false;
    }

    /**
     * Moves the cursor to the end of non-empty text. It enables the acquire button only for
     * exactly 11 characters, so null or empty input disables it.
     */
    public void setPhoneNumber(String phoneNumber) {
        mPhoneNumET.setText(phoneNumber);
        if (!TextUtils.isEmpty(phoneNumber)) {
            mPhoneNumET.setSelection(phoneNumber.length());
        }
        mAcquireAuthCodeBtn.setEnabled(!TextUtils.isEmpty(phoneNumber)
            && phoneNumber.length() == 11);
    }

    /**
     * Cancels any pending login through the login manager before reporting RESULT_CANCELED and
     * letting the default back handling finish the screen.
     */
    @Override
    public void onBackPressed() {
        getComponent().getLoginManager().cancel();
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    protected boolean isLoginRequired() {
        return false;
    }

    /**
     * Order matters: the layout must exist before binding, and initViews needs both the bound
     * views and the fields set by initFields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        ButterKnife.bind(this);
        registerSmsObserver();

        initFields();
        initViews();
    }

    /**
     * Unregisters the SMS observer and cancels both timers, setting them to null so later null
     * checks see no timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterSmsObserver();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
            voiceCountDownTimer = null;
        }
    }

    /**
     * Always releases the loading indicator first. Only ApiException errors produce a message:
     * codes -25, -26 and -28 each show a toast, -20 shows a dialog, and any other code goes
     * through handleLoginFailed with the exception message. Other throwables show nothing.
     */
    @Subscribe
    public void onLogInFailed(LoginError error) {
        releaseLoadingHelper();

        if (error.getError() instanceof ApiException) {
            final ApiException exception = (ApiException) (error.getError());
            switch (exception.getCode()) {
                case -25:
                    showToastResId(R.string.auth_tips_login_verify_authcode_expire);
                    break;
                case -26:
                    showToastResId(R.string.auth_tips_login_verify_authcode_error);
                    break;
                case -20:
                    showErrorDialog(getString(R.string.login_tips_user_block_alert_txt));
                    break;
                case -28:
                    showToastResId(R.string.auth_tips_phone_num_illegal);
                    break;
                default:
                    handleLoginFailed(exception.getMessage());
                    break;
            }
        }
    }

    /**
     * When started with is_kick_out, closes this screen and opens home. Otherwise it returns
     * RESULT_OK to the caller and closes.
     */
    @Subscribe
    public void onLoggedIn(TokenHolder token) {
        releaseLoadingHelper();
        
        if (isKickedOut) {
            finish();
            goToHome();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Emptying the field also fires the text watcher, which hides the clear icon and disables the
     * acquire button; focus then returns to the field.
     */
    @OnClick(R.id.auth_phone_clear)
    public void onPhoneNumClearClicked() {
        mPhoneNumET.setText("");
        mPhoneNumET.requestFocus();
    }
    
    /**
     * Checks run in order and stop at the first failure: empty phone, phone shorter than 11, then
     * a code that is empty or shorter than 4 characters. Only then is the attempt tracked and
     * login called, with both values read again from the fields.
     */
    public void submitLogin() {
        String phoneNum = getPhoneNumber();
        if (TextUtils.isEmpty(phoneNum)) {
            showToastResId(R.string.auth_phone_num_hint_txt);
            return;
        } else if (phoneNum.length() < 11) {
            showToastResId(R.string.auth_tips_phone_num_illegal);
            return;
        }

        String authcode = getAuthCode();
        if (TextUtils.isEmpty(authcode) || authcode.length() < 4) {
            showToastResId(R.string.auth_tips_authcode_empty);
            return;
        }

        ProfileStatsUtils.trackP00017(this);
        login(getPhoneNumber(), getAuthCode());
    }

    protected String getPhoneNumber() {
        return mPhoneNumET.getText().toString();
    }
}
