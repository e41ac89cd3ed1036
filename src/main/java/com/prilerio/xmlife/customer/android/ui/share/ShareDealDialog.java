/*
 * Dialog for sharing a deal. onCreate binds the views, wires the close button and the blank areas
 * to dismiss, hooks the chooser to ShareDealCallback and loads picture and text from the share
 * config. A chooser tap calls the static shareDeal, which takes channel content from the manager
 * or builds it locally, adds a deal URL, shares, and removes the deal id from the stored list when
 * the channel's handler reports ready. dealId must be set through setDealId before sharing.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Bind;

import com.f2prateek.rx.preferences.Preference;
import com.prilerio.config.AppConfig;
import com.prilerio.generic.errorcode.ImageUrlType;
import com.prilerio.xmlife.customer.android.CustomerApp;
import com.prilerio.xmlife.customer.android.R;
import com.prilerio.xmlife.customer.android.ui.ComponentLocator;
import com.prilerio.xmlife.customer.android.utils.analytics.ProfileStatsUtils;
import com.prilerio.xmlife.dto.share.ShareConfig;

import java.util.List;

public class ShareDealDialog extends AppCompatDialog {


    /**
     * Assigned in onCreate; its checked state becomes isShowProduct in the share URL.
     */
    CheckBox productsOption;
    long dealId;
    private ShareResultCallback callback = new ShareDealCallback(this);
    @Bind(R.id.picture)
    ImageView picture;
    @Bind(R.id.share_title)
    TextView shareTitle;
    @Bind(R.id.share_msg)
    TextView shareMessage;

    final ShareManager shareManager;


    public ShareDealDialog(Activity context, ShareManager manager) {
        super(context);
        this.shareManager = manager;
    }




    /**
     * Channels other than 1, 2 and 3 return null. Channel 2 uses an empty title and puts the title
     * text into the description.
     */
    private static ShareData buildShareData(Context context, int channel) {
        ShareData data = null;
        //微信聊天
        if (channel == 1) {
            data = createShareData(context.getString(R.string.order_share_title), context.getString(R.string.order_share_desc));
        }
        //朋友圈
        else if (channel == 2) {
            data = createShareData("", context.getString(R.string.order_share_title));
        }

        //微博
        else if (channel == 3) {
            data = createShareData(context.getString(R.string.order_share_title), context.getString(R.string.order_share_desc));
        }
        return data;
    }

    public static ShareData createShareData(String title, String description) {
        return new ShareDataBuilder().withIconResId(R.drawable.share_deal_icon).withTitle(title).withDescription(description).build();
    }

    private static String buildShareUrl(int channel, long dealId, boolean isProduct) {
        //微博
        if (channel == 3) {
            // Channel 3 uses the sharedeal.html page, every other channel the share/dealCoupon
            // path, both under the Apph5 config base.
            return buildUrl(AppConfig.getValue("Apph5"), "sharedeal.html", dealId, isProduct);
        }
        return buildUrl(AppConfig.getValue("Apph5"), "share/dealCoupon", dealId, isProduct);
    }

    private static String buildUrl(String baseUrl, String path, long dealId, boolean isProduct) {
        // Base and path are joined directly, so any separator must come from the base; for example
        // base B, path share/dealCoupon, deal 42 with products on gives
        // Bshare/dealCoupon?dealId=42&isShowProduct=true.
        StringBuilder builder = new StringBuilder();
        builder.append(baseUrl);
        builder.append(path);
        builder.append("?");
        builder.append("dealId=").append(dealId);
        builder.append("&");
        builder.append("isShowProduct=").append(isProduct);
        return builder.toString();
    }

    public static void shareDeal(long dealId, boolean isProduct, Context context, ShareManager shareManager, int channel) {


        ShareData data = shareManager.createShareContent(2, channel);
        if (data == null) {
            data = buildShareData(context, channel);
        }
        // URL and channel are overwritten on both paths.
        data.setUrl(buildShareUrl(channel, dealId, isProduct));
        data.setChannel(channel);
        shareManager.share(data);

        // The stored id is removed only when the handler reports ready, and only after share has
        // been called.
        if (shareManager.getHandler(channel).isReady()) {
            Preference<List<Long>> dealListHolder = ((CustomerApp)context.getApplicationContext()).getPreferences().getShareDealIds();
            removeFromList(dealListHolder, dealId);
        }
        ProfileStatsUtils.clickShareToFriends(context, channel);
    }

    public static void removeFromList(Preference<List<Long>> dealListHolder, Long dealId) {
        List<Long> dealIdList = dealListHolder.get();
        if (dealIdList == null) {
            return;
        }
        // The Long parameter makes this List.remove(Object), removing by value; the preference is
        // written back only when something was removed.
        if (dealIdList.remove(dealId)) {
            dealListHolder.set(dealIdList);
        }
    }


    private void loadShareConfig() {
        // Glide and the text views need the bound views, so this runs after ButterKnife.bind in
        // onCreate; with no config the layout's own content stays.
        ShareConfig config = ComponentLocator.getActivityComponent(getContext()).getShareManager().getShareConfig(2, 4);
        if (config != null) {
            com.bumptech.glide.Glide.with(getContext())
                    .load(ImageUrlType.HTTPIMAGE_ORIGINAL.getUrl(config.getIcon()))
                    .into(picture);

            shareTitle.setText(config.getTitle());
            shareMessage.setText(config.getContent());
        }
    }

    public void setDealId(long dealId) {
        this.dealId = dealId;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_deal_dialog_layout);
        // Binding must follow setContentView so the ids resolve in the dialog's content.
        ButterKnife.bind(this);
        findViewById(R.id.close_panel_btn).setOnClickListener(new DismissClickListener(this));
        View.OnTouchListener dismissDialogTouchListener = new DismissTouchListener(this);
        findViewById(R.id.blank_view_top).setOnTouchListener(dismissDialogTouchListener);
        findViewById(R.id.blank_view_bottom).setOnTouchListener(dismissDialogTouchListener);
        ((ShareChooserView) findViewById(R.id.shareChooserView)).setCallback(callback);
        productsOption = (CheckBox) findViewById(R.id.share_products_option);
        findViewById(R.id.share_products_option_container).setOnClickListener(new ToggleCheckListener(this));
        loadShareConfig();
    }

    @Override
    public void show() {
        super.show();
        // Set after super.show because onCreate, which assigns productsOption, runs during the
        // first show; every show resets the option to checked.
        productsOption.setChecked(true);
    }


}
