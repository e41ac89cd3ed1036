/*
 * Runs the invite-friends screen: a list whose header holds a promo prompt, a total-profit button,
 * a promo-code input with a commit button, and three share buttons. onCreate binds the list, takes
 * the share manager from the component, builds the header, footer and adapter, then asks
 * ProductService for promo info, whose result goes to InvitePromoInfoCallback. Every header click
 * is routed through onClick to open the reward page, submit a new code or share. This class never
 * assigns promoCodeInfo itself: while it is null, share clicks return early and a submit shows an
 * error toast.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkBuilder;
import com.prilerio.config.AppConfig;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.TitleBarActivity;
import com.prilerio.xmlife.customer.android.ui.share.ShareData;
import com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder;
import com.prilerio.xmlife.customer.android.ui.share.ShareManager;
import com.prilerio.xmlife.dto.coupon.UserPromoCodeInfo;
import com.prilerio.xmlife.api.ProductService;

public class InviteFriendsActivity extends TitleBarActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate through the generated binder. It must be bound before
     * initHeaderViews, which inflates into it and adds the header, footer and adapter.
     */
    @Bind(R.id.promoRewardList) ListView mListView;
    private TextView promptText;
    private TextView profitButton;
    EditText signalInput;
    private TextView commitSignalButton;
    private TextView shareWebChatButton;
    private TextView shareMomentsButton;
    private TextView shareBlogButton;
    private View dividerView;

    RewardListAdapter rewardAdapter;

    private ShareManager shareManager;

    UserPromoCodeInfo promoCodeInfo;
    /**
     * submitPromoCode compares the input against this value to reject an unchanged code. While it
     * is null, TextUtils.equals returns false for any non-empty input, so that check passes.
     */
    String originalPromoCode;

    /**
     * The title is stored under "extra_title", the same key setupTitleBar reads back.
     */
    public static Intent makeInviteFriendsIntent(Context context, String title) {
        Intent intent = new Intent(context, InviteFriendsActivity.class);
        intent.putExtra("extra_title", title);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.invite_friends_main;
    }

    @Override
    public boolean setupTitleBar() {
        setLeftButton(R.drawable.btn_title_bar_back_selector, new BackClickListener(this));
        String title = getIntent().getStringExtra("extra_title");
        // A missing or empty extra falls back to the default title resource; any other value is
        // shown as given.
        if (TextUtils.isEmpty(title)) {
            setTitleText(R.string.invite_friend_activity_title);
        } else {
            setTitle(title);
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Has to run before initHeaderViews, because mListView is null until it is bound.
        ButterKnife.bind(this);

        // Share clicks use shareManager, so it is set here before any header button exists.
        shareManager = getComponent().getShareManager();

        initHeaderViews();
        loadPromoInfo();
    }

    private void initHeaderViews() {
        // The list is passed as parent only so the header gets list layout params; with
        // attachToRoot false, addHeaderView does the actual attaching.
        View header = LayoutInflater.from(this).inflate(R.layout.invite_friends_main_header, mListView, false);
        this.promptText = (TextView)header.findViewById(R.id.invite_prompt);
        this.profitButton = (TextView)header.findViewById(R.id.btn_profit);
        this.signalInput = (EditText)header.findViewById(R.id.signal_input);
        this.commitSignalButton = (TextView)header.findViewById(R.id.btn_signal_commit);
        this.dividerView = header.findViewById(R.id.btn_divider);
        this.shareWebChatButton = (TextView)header.findViewById(R.id.btn_share_web_chat);
        this.shareMomentsButton = (TextView)header.findViewById(R.id.btn_share_moments);
        this.shareBlogButton = (TextView)header.findViewById(R.id.btn_share_blog);

        this.profitButton.setOnClickListener(this);
        this.commitSignalButton.setOnClickListener(this);
        this.shareWebChatButton.setOnClickListener(this);
        this.shareMomentsButton.setOnClickListener(this);
        this.shareBlogButton.setOnClickListener(this);

        // The header and footer are added before setAdapter, because older Android releases reject
        // addHeaderView once a list already has an adapter.
        mListView.addHeaderView(header);

        View footer = LayoutInflater.from(this).inflate(R.layout.invite_friends_main_footer, mListView, false);
        mListView.addFooterView(footer);

        this.rewardAdapter = new RewardListAdapter(this);
        mListView.setAdapter(rewardAdapter);

        // Placeholder values until promo info arrives: zero profit and an empty code with zero
        // amounts.
        this.showProfit(0);
        this.showProfitPrompt("", 0, 0);

        this.signalInput.addTextChangedListener(new SignalTextWatcher(this));
        // The commit button and its divider start disabled; the SignalTextWatcher attached above
        // receives this activity.
        this.setCommitEnabled(false);
    }

    /**
     * The count is in hundredths and integer division truncates it: 12345 shows as "123". The span
     * colours the first place where that digit string occurs in the formatted text.
     */
    final void showProfit(int count) {
        String value = String.valueOf(count / 100);
        String text = this.getString(R.string.invite_friend_profit, value);
        int color = this.getResources().getColor(R.color.invite_friends_prompt_color_warn);
        int start = text.indexOf(value);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, start, start + value.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        this.profitButton.setText(spannableString);
    }

    /**
     * Both amounts are truncated from hundredths in the same way, so an owner income of 500 shows
     * as "5". The full sentence is set first; LinkBuilder then recolours each matching substring,
     * and only the detail text is underlined and clickable.
     */
    void showProfitPrompt(String promoCode, int incomeOwner, int incomeFriend) {
        String amountOwner = String.valueOf(incomeOwner / 100);
        String amountFriend = String.valueOf(incomeFriend / 100);
        String detail = this.getString(R.string.invite_friend_prompt_detail);
        String text = this.getString(R.string.invite_friend_prompt,
            promoCode,
            amountOwner,
            amountFriend,
            detail);

        this.promptText.setText(text);

        int colorWarn = this.getResources().getColor(R.color.invite_friends_prompt_color_warn);
        int colorGreen = this.getResources().getColor(R.color.font_color_green);
        Link link0 = new Link(promoCode).setTextColor(colorWarn).setUnderlined(false);
        Link link1 = new Link(amountOwner).setTextColor(colorWarn).setUnderlined(false);
        Link link2 = new Link(amountFriend).setTextColor(colorWarn).setUnderlined(false);
        Link link3 = new Link(detail)
            .setTextColor(colorGreen)
            .setUnderlined(true)
            .setOnClickListener(new PromptDetailClickListener(this));

        // LinkBuilder works on the text already in promptText, so it must run after the setText
        // above.
        LinkBuilder.on(this.promptText).addLink(link0).addLink(link1).addLink(link2).addLink(link3).build();
    }

    /**
     * The divider and the commit button are always enabled or disabled together.
     */
    void setCommitEnabled(boolean enabled) {
        this.dividerView.setEnabled(enabled);
        this.commitSignalButton.setEnabled(enabled);
    }

    void openPromoRewardPage() {
        Intent intent = new Intent(this, PromoRewardActivity.class);
        this.startActivity(intent);
    }

    /**
     * Checks run in this order: empty input, input unchanged from originalPromoCode, then missing
     * promo info. Only input that passes all three reaches the server.
     */
    void submitPromoCode() {
        String promoCode = this.signalInput.getText().toString();
        if (TextUtils.isEmpty(promoCode)) {
            this.showToastResId(R.string.promo_code_create_failed_empty);
        }else if(TextUtils.equals(originalPromoCode, promoCode)) {
            this.showToastResId(R.string.promo_code_create_failed_no_modify);
        } else if(promoCodeInfo == null) {
            this.showToastResId(R.string.promo_code_create_failed_data_error);
        } else {
            // The loading dialog is shown before subscribing; ModifyPromoCodeCallback receives the
            // activity and the submitted code.
            this.showLoadingResId(R.string.dialog_loading);

            this.subscribe(new ProductService().modifyPromoCode(promoCode),
                    new ModifyPromoCodeCallback(this, this, promoCode));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_profit:
                openPromoRewardPage();
                break;
            case R.id.btn_signal_commit:
                submitPromoCode();
                break;
            case R.id.btn_share_web_chat:
                this.shareToWebChat();
                break;
            case R.id.btn_share_moments:
                this.shareToMoments();
                break;
            case R.id.btn_share_blog:
                this.shareToBlog();
                break;
            default:
                break;
        }
    }

    /**
     * 分享
     * @param shareType 分享类型，1 微信，2 朋友圈，3 微博
     */
    private void shareByType(int shareType) {
        // Without promo info there is no id for the share URL, so the click is ignored.
        if(promoCodeInfo == null) {
            return;
        }

        // Content from shareManager is preferred. Because the share methods only pass 1, 2 or 3,
        // the fallback below always returns non-null data.
        ShareData shareData = shareManager.createShareContent(4, shareType);
        if (shareData == null) {
            shareData = createShareDataForType(this, shareType);
        }
        // The URL and channel are set last, so they replace whatever the manager's content
        // carried.
        shareData.setUrl(this.getShareUrl());
        shareData.setChannel(shareType);
        shareManager.share(shareData);
    }

    /**
     * 生成默认的分享数据
     *
     * @param context 上下文
     * @param shareType 分享类型
     */
    private ShareData createShareDataForType(Context context, int shareType) {
        ShareData shareData = null;
        // Types 1 and 3 get the same title and content. Type 2 uses an empty title with the share
        // title as description. Any other type yields null.
        switch (shareType) {
            case 1:
                shareData = createShareData(context.getString(R.string.promo_code_share_title),
                        context.getString(R.string.promo_code_share_content));
                break;
            case 2:
                shareData = createShareData("", context.getString(R.string.promo_code_share_title));
                break;
            case 3:
                shareData = createShareData(context.getString(R.string.promo_code_share_title),
                        context.getString(R.string.promo_code_share_content));
                break;
            default:
                break;
        }
        return shareData;
    }

    private ShareData createShareData(String title, String content) {
        return new ShareDataBuilder()
                .withTitle(title)
                .withDescription(content)
                .withIconResId(R.drawable.ic_launcher)
                .build();
    }

    /**
     * Joins the "Site" config value, the fixed page path and the promo code id; for a site value
     * "S/" and id 42 this gives "S/countersign.html?pcid=42". shareByType's null check guarantees
     * promoCodeInfo is set here.
     */
    private String getShareUrl() {
        String command = "countersign.html?pcid=";
        String root = AppConfig.getValue("Site");
        return root + command + promoCodeInfo.getPromoCodeId();
    }

    public void shareToWebChat() {
        this.shareByType(1);
    }

    public void shareToMoments() {
        this.shareByType(2);
    }

    public void shareToBlog() {
        this.shareByType(3);
    }

    private void loadPromoInfo() {
        // Shows the loading dialog first, then hands the promo-info request's result to
        // InvitePromoInfoCallback.
        this.showLoadingResId(R.string.dialog_loading);
        this.subscribe(new ProductService().getPromoInfo(), new InvitePromoInfoCallback(this, this));
    }

}
