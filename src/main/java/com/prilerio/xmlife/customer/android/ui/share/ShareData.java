/*
 * Share content: title, description, image URL, link, icon resource, text and channel. Values are
 * copied from a ShareDataBuilder; afterwards only the channel and URL can change.
 */
package com.prilerio.xmlife.customer.android.ui.share;

import android.text.TextUtils;

public class ShareData {

    private String title;

    private String description;

    private String imageUrl;

    private String url;

    private int iconResId;

    /**
     * 分享文字
     */
    private String text;

    private int channel;


    /**
     * The sentinel argument is ignored; build passes null.
     */
    ShareData(ShareDataBuilder builder, ShareDataSentinel sentinel) {
        this(builder);
    }


    private ShareData(ShareDataBuilder builder) {
        title = builder.title;
        description = builder.description;
        text = builder.text;
        imageUrl = builder.imageUrl;
        url = builder.url;
        iconResId = builder.iconResId;
        channel = builder.channel;
    }

    public String getTitle() {
        return title;
    }

    public void setChannel(int shareType) {
        this.channel = shareType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getText() {
        return text;
    }

    /**
     * 分享的渠道,参照ShareManager
     *
     * @return
     */
    public int getChannel() {
        return channel;
    }

    public boolean isBlank() {
        // Only imageUrl, text, iconResId and title count; for example a ShareData built with only
        // a description keeps iconResId 0, which is below 0x1000000, so it is blank.
        return TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(text) && iconResId < 0x1000000 && TextUtils.isEmpty(title);
    }
}
