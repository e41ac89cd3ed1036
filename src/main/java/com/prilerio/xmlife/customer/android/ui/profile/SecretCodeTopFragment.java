/*
 * Top half of the code screen: the user types a custom promo code, commits it, and shares a link
 * to it on WeChat, Moments or a blog. onViewCreated gets the share manager, finds the list and
 * adds its header and footer, binds views, wires the input, and loads the current promo info under
 * a loading dialog. Commit and share both compare the typed text with promoCode. Commit needs
 * non-empty, changed text and a codeInfo. Share needs unchanged text and a codeInfo with a promo
 * code id. Server replies go to PromoInfoCallback and PromoCreateCallback, each built with this
 * fragment.
 */
package com.prilerio.xmlife.customer.android.ui.profile;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;
import butterknife.OnClick;

import cn.jiajixin.nuwa.Hack;

import com.prilerio.config.AppConfig;
import com.prilerio.xmlife.api.ProductService;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.basic.adapter.InflatingAdapter;
import com.prilerio.xmlife.customer.android.ui.home.BaseHomeFragment;
import com.prilerio.xmlife.customer.android.ui.profile.view.AutoAdjustImageView;
import com.prilerio.xmlife.customer.android.ui.share.ShareData;
import com.prilerio.xmlife.customer.android.ui.share.ShareDataBuilder;
import com.prilerio.xmlife.customer.android.ui.share.ShareManager;
import com.prilerio.xmlife.customer.android.utils.DialogCallback;
import com.prilerio.xmlife.dto.coupon.PromoCodeDto;

public class SecretCodeTopFragment extends BaseHomeFragment {

    @Bind(R.id.secret_code_banner)
    AutoAdjustImageView mImageView;

    @Bind(R.id.signal_input)
    EditText mInputText;

    @Bind(R.id.btn_signal_commit)
    TextView mSignalCommitView;

    @Bind(R.id.btn_divider)
    View mCommitDividerView;

    /**
     * Found by id in initListHeaderFooter rather than bound, and it must be set before initInput
     * gives it an adapter.
     */
    ListView listView;

    InflatingAdapter adapter;

    /**
     * Sharing requires the typed text to equal this value, and committing requires it to differ.
     */
    String promoCode;

    /**
     * Never assigned in this class; while it is null, commit shows a data-error toast and share
     * silently does nothing.
     */
    PromoCodeDto codeInfo;

    private ShareManager shareManager;

    public SecretCodeTopFragment() {
        Class<Hack> hackClass = Hack.class;
    }

    private void initInput() {
        // Each row is inflated from secret_code_top_item.
        adapter = new InflatingAdapter(getActivity(), getHandler(), R.layout.secret_code_top_item);
        listView.setAdapter(adapter);
        mInputText.addTextChangedListener(new InputTextWatcher(this));
        mInputText.setOnTouchListener(new InputTouchListener(this));
        // The commit button and divider start disabled; they stay that way until
        // setCommitEnabled(true) is called.
        setCommitEnabled(false);
    }

    private void loadPromoInfo() {
        showCancelableLoading(R.string.dialog_loading);
        subscribe(new ProductService().getPromoInfo(), new PromoInfoCallback(this, getActivity()));
    }

    private String getShareUrl() {
        // For example, a promo code id of 42 gives the "Apph5" config value followed by
        // countersign.html?pcid=42. codeInfo must be non-null, which share checks before calling.
        return AppConfig.getValue("Apph5") + "countersign.html?pcid=" + codeInfo.getPromoCodeId();
    }

    // channel: 1 WeChat, 2 Moments, 3 blog
    private ShareData buildShareContent(Context context, int channel) {
        ShareData shareData = null;
        switch(channel) {
            case 1:
                shareData = buildShare(context.getString(R.string.promo_code_share_title), context.getString(R.string.promo_code_share_content));
                break;
            case 2:
                // Moments gets an empty title, and the share title becomes the description.
                shareData = buildShare("", context.getString(R.string.promo_code_share_title));
                break;
            case 3:
                shareData = buildShare(context.getString(R.string.promo_code_share_title), context.getString(R.string.promo_code_share_content));
                break;
            // Any other channel returns null; share only passes 1, 2 or 3.
            default:
                break;
        }
        return shareData;
    }

    private void share(int channel) {
        String current = mInputText.getText().toString();
        // Checks run in order: empty input shows a dialog with no callback, text differing from
        // promoCode shows a toast, and only matching text goes on to share.
        if (TextUtils.isEmpty(current)) {
            showMessageDialog(getString(R.string.promo_code_empty), (DialogCallback) null);
        } else if (!TextUtils.equals(promoCode, current)) {
            showActivityToastResId(R.string.promo_code_uncreate);
        } else {
            // Without a code id there is no link to build, so the method returns without any
            // message.
            if (codeInfo == null || TextUtils.isEmpty(codeInfo.getPromoCodeId())) {
                return;
            }
            // The manager's content for type 4 on this channel takes priority, and a null result
            // falls back to the built-in strings.
            ShareData shareData = shareManager.createShareContent(4, channel);
            if (shareData == null) {
                shareData = buildShareContent(getActivity(), channel);
            }
            // The URL and channel are set on whichever content was chosen.
            shareData.setUrl(getShareUrl());
            shareData.setChannel(channel);
            shareManager.share(shareData);
        }
    }

    /**
     * Runs before initInput sets the adapter, because on Android before 4.4 addHeaderView after
     * setAdapter throws.
     */
    private void initListHeaderFooter(View view) {
        listView = (ListView) view.findViewById(R.id.list);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.secret_code_top_header, listView, false);
        listView.addHeaderView(headerView);
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.secret_code_top_footer, listView, false);
        listView.addFooterView(footerView);
    }

    /**
     * The divider is enabled and disabled together with the commit button.
     */
    void setCommitEnabled(boolean enabled) {
        mCommitDividerView.setEnabled(enabled);
        mSignalCommitView.setEnabled(enabled);
    }

    private ShareData buildShare(String title, String description) {
        return new ShareDataBuilder()
                .withTitle(title)
                .withDescription(description)
                .withIconResId(R.drawable.share_app_icon)
                .build();
    }

    /**
     * Checks run in order: empty text, unchanged text, missing codeInfo, then the request. For
     * example, with promoCode "abc", typing "abc" gives the no-modify toast. Typing "abd" with
     * codeInfo set calls modifyPromoCode("abd") and passes "abd" to the callback.
     */
    void onReachTop() {
        String current = mInputText.getText().toString();
        if (TextUtils.isEmpty(current)) {
            showActivityToastResId(R.string.promo_code_create_failed_empty);
        } else if (TextUtils.equals(promoCode, current)) {
            showActivityToastResId(R.string.promo_code_create_failed_no_modify);
        } else if (codeInfo == null) {
            showActivityToastResId(R.string.promo_code_create_failed_data_error);
        } else {
            showCancelableLoading(R.string.dialog_loading);
            subscribe(new ProductService().modifyPromoCode(current), new PromoCreateCallback(this, getActivity(), current));
        }
    }

    public void shareWechat() {
        share(1);
    }

    public void shareMoments() {
        share(2);
    }

    public void shareBlog() {
        share(3);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.secret_code_top, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken first, so the share manager is ready before any share button can be pressed.
        shareManager = getComponent().getShareManager();
        initListHeaderFooter(view);
        ButterKnife.bind(this, view);
        // Runs after bind, because it uses mInputText and the commit views, and after
        // initListHeaderFooter, because it uses listView.
        initInput();
        loadPromoInfo();
    }

    @OnClick(R.id.btn_signal_commit)
    public void onSignalCommitClick() {
        // The commit button runs the same checks as onReachTop.
        onReachTop();
    }

    @OnClick(R.id.btn_share_web_chat)
    public void onShareWechatClick() {
        // Each share button maps to one channel through shareWechat, shareMoments or shareBlog.
        shareWechat();
    }

    @OnClick(R.id.btn_share_moments)
    public void onShareMomentsClick() {
        shareMoments();
    }

    @OnClick(R.id.btn_share_blog)
    public void onShareBlogClick() {
        shareBlog();
    }
}
